/*
 * Repeats a count step while a cell is held down. Each run vibrates, adds or subtracts one for the
 * cell, refreshes the count views, briefly marks the cell pressed and sets the shared flag. It
 * then reposts itself every 100 ms until RepeatTouchListener removes it from the handler.
 */
package app.ui;

import android.os.Handler;
import android.view.View;

import eizu.GeldZahl.MainActivity;

public final class RepeatTask implements Runnable {
   public final MainActivity activity;
   public final int cellIndex;
   public final int viewIndex;
   public final boolean[] flags;
   public final Handler handler;

   public RepeatTask(MainActivity activity, int cellIndex, int viewIndex, boolean[] flags, Handler handler) {
      this.activity = activity;
      this.cellIndex = cellIndex;
      this.viewIndex = viewIndex;
      this.flags = flags;
      this.handler = handler;
   }

   @Override
   public final void run() {
      MainActivity activity = this.activity;
      activity.vibrateIfEnabled();
      // signMode 1 adds one, and any other value subtracts one. Rows 0 and 2 of the same cell
      // change together. There is no lower bound, so counts can go negative.
      if(activity.signMode == 1) {
         ++MainActivity.counts[0][this.cellIndex];
      } else {
         --MainActivity.counts[0][this.cellIndex];
      }

      if(activity.signMode == 1) {
         ++MainActivity.counts[2][this.cellIndex];
      } else {
         --MainActivity.counts[2][this.cellIndex];
      }

      activity.updateCountView();
      activity.updateResults();
      activity.updateCountGrid();
      View[] views = activity.getCellViews();
      // The view at viewIndex is marked pressed and then released at once, within the same run.
      views[this.viewIndex].setPressed(true);
      activity.getCellViews()[this.viewIndex].setPressed(false);
      // flags[0] is shared with RepeatTouchListener. Once it is set, that listener returns true
      // for the rest of the press.
      this.flags[0] = true;
      this.handler.postDelayed(this, 100L);
   }
}
