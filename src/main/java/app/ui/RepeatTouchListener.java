/*
 * Drives tap-and-hold counting on one cell. A touch down schedules the RepeatTask after 500 ms, a
 * release counts one more step and cancels the repeats, and a cancel only stops the repeats. It
 * must share its flags array and Handler with the RepeatTask it is given.
 */
package app.ui;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import eizu.GeldZahl.MainActivity;

public final class RepeatTouchListener implements View.OnTouchListener {
   public final MainActivity activity;
   public final boolean[] flags;
   public final Handler handler;
   public final Runnable repeatTask;
   public final int cellIndex;

   public RepeatTouchListener(MainActivity activity, boolean[] flags, Handler handler, RepeatTask repeatTask, int cellIndex) {
      this.activity = activity;
      this.flags = flags;
      this.handler = handler;
      this.repeatTask = repeatTask;
      this.cellIndex = cellIndex;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch(event.getAction()) {
      case MotionEvent.ACTION_DOWN:
         MainActivity ma = activity;
         // The flag is cleared for each new press, and a release within 500 ms stops the task
         // before it ever runs.
         this.flags[0] = false;
         this.handler.postDelayed(this.repeatTask, 500L);
         ma.isLocked = false;
         ma.hideKeyboard(ma.getCurrentFocus());
         break;
      case MotionEvent.ACTION_UP:
         MainActivity activity = this.activity;
         activity.vibrateIfEnabled();
         // The release always adds one step on top of any repeats, using the same sign rule as
         // RepeatTask.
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
         this.handler.removeCallbacks(this.repeatTask);
         view.setPressed(false);
         break;
      case MotionEvent.ACTION_CANCEL:
         this.handler.removeCallbacks(this.repeatTask);
         view.setPressed(false);
      }

      // Returns false until the repeat task has run during this press, and true after that.
      return this.flags[0];
   }
}
