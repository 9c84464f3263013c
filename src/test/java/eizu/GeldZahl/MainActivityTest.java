/*
 * Runs MainActivity end to end under Robolectric, driving it through its own clicks, touches, key
 * presses and dialogs and checking views, the static counting state and the rows stored in
 * data_items. Every helper step that can queue background work is followed by
 * StartApp.finishTasks, so the asserts after it see the loaded or saved data. Static MainActivity
 * fields outlive a test, so start resets them, and every test begins on a fresh activity with the
 * five default goals.
 */
package eizu.GeldZahl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.ui.Item;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, each from its start and through its own buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void start() throws Exception {
        // The process of the app would start with these; the test JVM keeps them between tests.
        MainActivity.displayMode = 0;
        // Rows are cleared in place, so the count arrays keep their identity.
        for (int[] row : MainActivity.counts) {
            Arrays.fill(row, 0);
        }
        activity = launch();
    }

    /**
     * Starting from the package's launcher intent runs the activity as a tap on its icon would;
     * setup takes it through create, start and resume.
     */
    static MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        StartApp.finishTasks();
        return activity;
    }

    void click(int id) throws Exception {
        // performClick returns false when the view has no click listener, so a button with nothing
        // attached fails here.
        assertTrue(activity.findViewById(id).performClick());
        StartApp.finishTasks();
    }

    void touch(int cell, int action) {
        View view = activity.getCellViews()[cell];
        // The cell's touch listener is called directly with an event at (0, 0), skipping window
        // dispatch.
        shadowOf(view).getOnTouchListener().onTouch(view, MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    void tap(int cell) {
        // Down and up come at once, with no looper time between them, so the hold repeat never
        // fires.
        touch(cell, MotionEvent.ACTION_DOWN);
        touch(cell, MotionEvent.ACTION_UP);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    List<Item> stored() {
        // Reads the rows straight from the database, in ascending id order.
        return MainActivity.database.dataItemDao().getAll();
    }

    void openGoal(int position) throws Exception {
        ListView list = activity.findViewById(R.id.listview);
        // Takes the same path as a finger tap, into the list's item click listener.
        shadowOf(list).performItemClick(position);
        StartApp.finishTasks();
    }

    void addList(String name) throws Exception {
        click(R.id.list);
        ((EditText) dialog().findViewById(R.id.name)).setText(name);
        // OK with only a name filled in is enough to store a list.
        ok(dialog());
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static void ok(AlertDialog dialog) throws Exception {
        // Clicking the button view runs the dialog's own listener, and a failed check can leave
        // the dialog showing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.finishTasks();
    }

    @Test
    public void firstStartListsFiveGoalsAndOpensJustCountWithCoinPictures() {
        // A fresh install seeds five goals, both in the adapter and in the database.
        assertEquals(5, MainActivity.itemAdapter.getCount());
        assertEquals("My savings \uD83D\uDCB0\uD83D\uDCB0\uD83D\uDCB0", MainActivity.itemAdapter.getItem(0).name);
        assertEquals("100", MainActivity.itemAdapter.getItem(0).goalAmount);
        assertEquals(5, stored().size());
        assertTrue(shown(R.id.zweiseite));
        assertFalse(shown(R.id.kopfSeit2));
        assertTrue(shown(R.id.spinnerjustcount));
        // The default locale is the US: dollar pictures and labels, values of valuesUsd.
        assertNotNull(activity.getImageButtons()[0].getDrawable());
        assertEquals("$10", activity.getInfoTextViews()[0].getText().toString());
        assertEquals("$0", text(R.id.buttfertig));
        // After the four fixed locales the countries are in the order of their names.
        for (int i = 5; i < MainActivity.locales.length; i++) {
            // Neighbours are compared from index 4 on, and <= 0 allows two locales with the same
            // country name.
            assertTrue(MainActivity.locales[i - 1].getDisplayCountry().compareTo(MainActivity.locales[i].getDisplayCountry()) <= 0);
        }
        // The ads SDK has been started by the time launch returns.
        assertTrue(adclient.AdsManager.getInstance().initialized);
    }

    @Test
    public void tappingAndHoldingCountsCoins() {
        // Cell 7 is the $1 value.
        tap(7);
        assertEquals(1, MainActivity.counts[0][7]);
        assertEquals("$1", text(R.id.buttfertig));
        // Held for 750 ms: repeats at 500, 600 and 700 ms, and one more on release.
        touch(8, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        touch(8, MotionEvent.ACTION_UP);
        // Three repeats plus the release make 4, and the total is $1 + 4 × $10 = $41.
        assertEquals(4, MainActivity.counts[0][8]);
        assertEquals("$41", text(R.id.buttfertig));
        // The count of cell 8 shows in row 0, column 2 of the add grid.
        assertEquals("4", activity.getAddTextView(0, 2).getText().toString());
        // A cancelled touch stops the repeats and counts nothing.
        touch(8, MotionEvent.ACTION_DOWN);
        touch(8, MotionEvent.ACTION_CANCEL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(750));
        assertEquals(4, MainActivity.counts[0][8]);
    }

    @Test
    public void signCellTurnsTapsIntoTakingAway() {
        tap(7);
        tap(7);
        // Cell 12 is the sign cell; its click switches to taking away and marks the add grid.
        assertTrue(activity.getCellViews()[12].performClick());
        assertEquals("--  ", activity.getAddTextView(0, 3).getText().toString());
        tap(7);
        // Two taps minus one: 2 − 1 = 1.
        assertEquals(1, MainActivity.counts[0][7]);
        assertEquals("$1", text(R.id.buttfertig));
    }

    @Test
    public void typedCountsUpdateTheTotal() throws Exception {
        // Shows the grid of count fields.
        click(R.id.buttEditSum);
        EditText field = activity.getInputField(1, 2);
        field.requestFocus();
        // A real key press sets isLocked, which lets TextChangeHandler update the totals.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3));
        assertTrue(activity.isLocked);
        assertEquals("3", field.getText().toString());
        // Field (1, 2) holds the count of value index 9, worth $5 each: 3 × 5 = $15.
        assertEquals(3, MainActivity.counts[0][9]);
        assertEquals("$15", text(R.id.buttfertig));
        // Without a key press the grid's own updates don't count.
        activity.isLocked = false;
        activity.getInputField(0, 0).setText("2");
        assertEquals("$15", text(R.id.buttfertig));
        // buttYes reads the grid even with isLocked off; field (0, 0) adds 2 × $0.01.
        click(R.id.buttYes);
        assertEquals("$15.02", text(R.id.buttfertig));
        // A touch anywhere on the page, here beside the grid's cells, reaches the overlay, which
        // hides the keyboard.
        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        keyboard.showSoftInput(field, 0);
        shadowOf(activity).setCurrentFocus(field);
        int[] at = new int[2];
        field.getLocationInWindow(at);
        DraggableZoomableLayoutTest.dispatch(activity, MotionEvent.ACTION_DOWN, 316, at[1]);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        assertFalse(field.hasFocus());
    }

    @Test
    public void resetClearsTheCounts() throws Exception {
        tap(7);
        // buttZero clears both the counts and the total.
        click(R.id.buttZero);
        assertEquals(0, MainActivity.counts[0][7]);
        assertEquals("$0", text(R.id.buttfertig));
    }

    @Test
    public void currencyButtonsAndSpinnerPickTheValues() throws Exception {
        click(R.id.buttEur);
        assertEquals("€50", activity.getInfoTextViews()[0].getText().toString());
        // In the euro table cell 7 is worth 2, and results[4] holds the total.
        tap(7);
        assertEquals(2f, MainActivity.results[4], 0f);
        click(R.id.buttGbp);
        // Changing currency clears the counts.
        assertEquals(0, MainActivity.counts[0][7]);
        tap(4);
        // The 20p coin counts 0.20.
        assertEquals(0.2f, MainActivity.results[4], 0f);
        // The total is shown without a trailing zero: £0.2.
        assertEquals("£0.2", text(R.id.buttfertig));
        click(R.id.buttUsd);
        assertEquals("$10", activity.getInfoTextViews()[0].getText().toString());
        click(R.id.buttSolo);
        // buttSolo goes back to locale index 0.
        assertEquals(0, MainActivity.localeIndex);
        // A currency without pictures shows its values as text.
        int swiss = Arrays.asList(MainActivity.locales).indexOf(new Locale("", "CH"));
        Spinner spinner = activity.findViewById(R.id.spinnerjustcount);
        spinner.setSelection(swiss);
        // Idling runs the spinner's queued selection callback, which sets localeIndex.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(swiss, MainActivity.localeIndex);
        assertNull(activity.getImageButtons()[0].getDrawable());
        assertEquals("", activity.getInfoTextViews()[0].getText().toString());
        assertEquals("+/-", activity.getValueTextView(0, 3).getText().toString());
        // Value (0, 2) is the 1,000 value, the one cell 8 counts.
        assertEquals("1,000", activity.getValueTextView(0, 2).getText().toString());
        tap(8);
        assertEquals(1000f, MainActivity.results[4], 0f);
    }

    @Test
    public void customValuesAreCounted() throws Exception {
        // buttADD shows the second grid where own values are typed.
        click(R.id.buttADD);
        assertEquals(View.VISIBLE, activity.getSecondInputField(0, 0).getVisibility());
        activity.getSecondInputField(0, 0).setText("3");
        activity.getSecondInputField(1, 0).setText("x");
        click(R.id.buttSaveMine);
        // Saving with one bad entry shows the toast and still hides the entry grid.
        assertEquals("Invalid number format", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.getSecondInputField(0, 0).getVisibility());
        click(R.id.buttEizuCoin);
        // The valid 3 is kept and the bad entry reads as 0.0.
        assertEquals("3.0", activity.getValueTextView(0, 0).getText().toString());
        assertEquals("0.0", activity.getValueTextView(1, 0).getText().toString());
        tap(0);
        tap(0);
        // Two taps of the 3 value give 6.
        assertEquals(6f, MainActivity.results[4], 0f);
    }

    @Test
    public void vibrationSwitchTurnsVibrationOff() throws Exception {
        android.os.Vibrator vibrator = activity.getSystemService(android.os.VibratorManager.class).getDefaultVibrator();
        tap(0);
        assertTrue(shadowOf(vibrator).isVibrating());
        // Cancelling first means the next check sees only the second tap.
        vibrator.cancel();
        click(R.id.vibrationSwitch);
        tap(0);
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void newGoalDialogSavesTheGoalInThePickedCurrency() throws Exception {
        click(R.id.goal);
        AlertDialog dialog = dialog();
        EditText name = dialog.findViewById(R.id.name);
        EditText amount = dialog.findViewById(R.id.wieviele);
        // OK on empty fields keeps the dialog open with the error on the name.
        ok(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Required", name.getError().toString());
        name.setText("Bike");
        amount.setText("12.5.");
        // Two dots fail the number check, so the dialog stays.
        ok(dialog);
        assertTrue(dialog.isShowing());
        amount.setText("250");
        ((Spinner) dialog.findViewById(R.id.spinner)).setSelection(3);
        ok(dialog);
        assertFalse(dialog.isShowing());
        // The new goal comes after the five defaults, at index 5.
        assertEquals(6, MainActivity.itemAdapter.getCount());
        Item bike = MainActivity.itemAdapter.getItem(5);
        assertEquals("Bike", bike.name);
        assertEquals("250", bike.goalAmount);
        assertEquals(3, bike.localeIndex);
        assertEquals(0, bike.hideValues);
    }

    @Test
    public void newListIsAGoalWithHiddenValues() throws Exception {
        addList("Groceries");
        Item list = MainActivity.itemAdapter.getItem(5);
        assertEquals("Groceries", list.name);
        // A list starts with amount "0" and hideValues 1, where a goal gets 0.
        assertEquals("0", list.goalAmount);
        assertEquals(1, list.hideValues);
    }

    @Test
    public void openingAGoalAndSavingADepositStoresItAndLogsIt() throws Exception {
        openGoal(0);
        assertTrue(shown(R.id.kopfSeit2));
        assertFalse(shown(R.id.spinnerjustcount));
        // zielviele shows the goal's name and zieltitle its amount.
        assertEquals(MainActivity.itemAdapter.getItem(0).name, text(R.id.zielviele));
        assertEquals("$100", text(R.id.zieltitle));
        tap(7);
        tap(8);
        // $1 + $10 = $11, and 11 of the $100 goal is 11%.
        assertEquals(" + $11", text(R.id.paraandaa));
        assertEquals("11%", text(R.id.zielpercent));
        click(R.id.save);
        assertTrue(shown(R.id.snack));
        // The snack repeats the deposit text.
        assertEquals(" + $11", text(R.id.textViewSnack));
        click(R.id.textViewSnack);
        assertFalse(shown(R.id.snack));
        // The deposit is stored with the goal's new counts, and stays out of the goals list.
        List<Item> items = stored();
        // Five goals and one deposit; the deposit has the highest id, so it comes last.
        assertEquals(6, items.size());
        Item goal = items.get(0);
        assertEquals(1, goal.count7);
        assertEquals(1, goal.count8);
        assertEquals(1100, goal.totalCents);
        Item deposit = items.get(5);
        assertEquals(1, deposit.entryType);
        assertEquals(goal.id, deposit.goalId);
        assertEquals(1100, deposit.amountCents);
        // The reloaded goals list still has five rows, because the deposit is filtered out.
        assertEquals(5, MainActivity.itemAdapter.getCount());
        activity.onBackPressed();
        assertFalse(shown(R.id.zweiseite));
        openGoal(0);
        // Reopening restores the saved counts: total $11, and count 1 in stock row 3, column 1.
        assertEquals("$11", text(R.id.zielsum));
        assertEquals("1", activity.getStockTextView(3, 1).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The looper is idled for a second before the progress is read.
        assertEquals(11, ((ProgressBar) activity.findViewById(R.id.progressBarArbeite)).getProgress());
        ListView log = activity.findViewById(R.id.listviewlog);
        assertEquals(1, log.getAdapter().getCount());
        // The log row comes from ItemAdapter: day, three spaces, amount.
        TextView row = (TextView) log.getAdapter().getView(0, null, log);
        assertEquals(deposit.date + "   $11", row.getText().toString());
    }

    @Test
    public void countsTypedIntoAGoalAreAddedToItOnSave() throws Exception {
        openGoal(0);
        tap(8);
        click(R.id.buttEditSum);
        EditText field = activity.getInputField(3, 1);
        field.requestFocus();
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2));
        // Field (3, 1) counts the $1 value: $10 + 2 × $1 = $12.
        assertEquals(" + $12", text(R.id.paraandaa));
        click(R.id.save);
        Item goal = stored().get(0);
        assertEquals(2, goal.count7);
        assertEquals(1, goal.count8);
        // The deposit row holds 1200 cents.
        assertEquals(1200, stored().get(5).amountCents);
        activity.onBackPressed();
        openGoal(0);
        assertEquals("$12", text(R.id.zielsum));
    }

    @Test
    public void leavingThePageSavesTheCountsButBackDoesNot() throws Exception {
        openGoal(1);
        tap(7);
        activity.onBackPressed();
        assertFalse(shown(R.id.zweiseite));
        // Back discards the tapped count.
        assertEquals(0, stored().get(1).count7);
        openGoal(1);
        tap(7);
        click(R.id.zuruck);
        assertFalse(shown(R.id.zweiseite));
        // zuruck saves the count and stores one more row, making six.
        assertEquals(1, stored().get(1).count7);
        assertEquals(6, stored().size());
        openGoal(2);
        tap(6);
        click(R.id.goalsavinng);
        assertFalse(shown(R.id.zweiseite));
        assertEquals(1, stored().get(2).count6);
        // goalsavinng saves as well and adds a seventh row.
        assertEquals(7, stored().size());
    }

    @Test
    public void editingAGoalChangesItsNameAndAmount() throws Exception {
        openGoal(0);
        click(R.id.andern);
        AlertDialog dialog = dialog();
        EditText name = dialog.findViewById(R.id.name);
        // The dialog opens with the goal's current name.
        assertEquals(text(R.id.zielviele), name.getText().toString());
        name.setText("Car");
        ((EditText) dialog.findViewById(R.id.wieviele)).setText("300");
        ok(dialog);
        assertFalse(dialog.isShowing());
        // The header, the stored row and the adapter all show the edit.
        assertEquals("$300", text(R.id.zieltitle));
        assertEquals("Car", stored().get(0).name);
        assertEquals("300", stored().get(0).goalAmount);
        assertEquals("Car", MainActivity.itemAdapter.getItem(0).name);
    }

    @Test
    public void renamingAList() throws Exception {
        addList("Groceries");
        openGoal(5);
        click(R.id.andern);
        AlertDialog dialog = dialog();
        EditText name = dialog.findViewById(R.id.name);
        assertEquals("Groceries", name.getText().toString());
        name.setText("Market");
        ok(dialog);
        // The list keeps its row and its position, index 5.
        assertEquals("Market", stored().get(5).name);
        assertEquals("Market", text(R.id.zielviele));
    }

    @Test
    public void longPressDeletesAGoalAfterOk() throws Exception {
        // Leaves the goal page so the goals list is in front.
        click(R.id.zuruck);
        ListView list = activity.findViewById(R.id.listview);
        // The long-press listener is called directly for position 1; OK in its dialog deletes.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        ok(dialog());
        assertEquals(4, MainActivity.itemAdapter.getCount());
        assertEquals(4, stored().size());
        for (Item item : stored()) {
            assertFalse(item.name.startsWith("New Phone"));
        }
    }

    @Test
    public void justCountModeIsKeptAcrossStarts() throws Exception {
        click(R.id.zuruck);
        activity = launch();
        // After leaving the page, the next start opens on the goals list.
        assertFalse(shown(R.id.zweiseite));
        // Chooses just count again.
        assertTrue(activity.findViewById(R.id.justcount).performClick());
        // The dollar pictures show at once, not only once the spinner reports its first selection.
        assertNotNull(activity.getImageButtons()[0].getDrawable());
        StartApp.finishTasks();
        assertTrue(shown(R.id.zweiseite));
        assertFalse(shown(R.id.kopfSeit2));
        activity = launch();
        // That choice survives the next start too.
        assertTrue(shown(R.id.zweiseite));
        assertTrue(shown(R.id.spinnerjustcount));
    }

    @Test
    public void shareStartsAChooserForTheText() {
        // The listener is called directly with a holder for the activity and the text to share.
        new app.ui.DialogConfirmListener(new adclient.ContextHolder(activity), "50 €").onClick(null, AlertDialog.BUTTON_POSITIVE);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, which carries the text unchanged.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("50 €", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void countingOnAListStoresTheNewTotalAsItsAmount() throws Exception {
        addList("Groceries");
        openGoal(5);
        tap(8);
        click(R.id.save);
        // A list's amount becomes its new total as float text, "10.0", with totalCents 1000.
        assertEquals("10.0", stored().get(5).goalAmount);
        assertEquals(1000, stored().get(5).totalCents);
    }

    @Test
    public void valueTablesAndAmountFormats() {
        List<Locale> locales = Arrays.asList(MainActivity.locales);
        MainActivity.localeIndex = locales.indexOf(new Locale("", "CN"));
        activity.selectValueTable();
        assertTrue(activity.currentValues == activity.valuesPln);
        // SRD is listed twice: the first table wins.
        MainActivity.localeIndex = locales.indexOf(new Locale("", "SR"));
        activity.selectValueTable();
        assertTrue(activity.currentValues == activity.valuesSrd);
        // Iraq and Myanmar have tables of their own.
        MainActivity.localeIndex = locales.indexOf(new Locale("", "IQ"));
        activity.selectValueTable();
        assertTrue(activity.currentValues == activity.valuesIqd);
        MainActivity.localeIndex = locales.indexOf(new Locale("", "MM"));
        activity.selectValueTable();
        assertTrue(activity.currentValues == activity.valuesMmk);
        TextView view = new TextView(activity);
        MainActivity.localeIndex = locales.indexOf(new Locale("", "CH"));
        MainActivity.formatAmount(view, 5f);
        // The formatter may put a no-break space between sign and number; it is turned into a
        // plain space before comparing.
        assertEquals("CHF 5", view.getText().toString().replace('\u00a0', ' '));
        // A long amount of a long currency sign loses the sign.
        MainActivity.formatAmount(view, 1234.5f);
        assertEquals("1,234.5", view.getText().toString());
        MainActivity.displayMode = 1;
        // Sixteen values, one for each count field of Item.
        MainActivity.customValues = new float[16];
        activity.selectValueTable();
        // == checks that this very array is chosen, not an equal copy.
        assertTrue(activity.currentValues == MainActivity.customValues);
    }
}
