/*
 * Dispatches each button click of the main screen by the action number fixed at construction,
 * mostly by calling MainActivity methods. The cases reset or switch the currency, toggle the sign
 * used by the counters, build the goal and list dialogs, edit the custom coin values, and save the
 * counts when the second page closes. Many cases read or write static MainActivity state, such as
 * localeIndex, results, customValues and selectedGoalIndex, that the other listeners also use.
 * Actions 10, 19 and 21 do nothing.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import eizu.GeldZahl.MainActivity;
import eizu.GeldZahl.R;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainClickListener(MainActivity a, int actionId) {
        this.action = actionId;
        activity = a;
    }

    public final int action;
    @Override
    public final void onClick(View v) {
        MainActivity ma = activity;
        switch(action) {
            case 0 :
                ma.showSnackbar();
                break;
            case 1:
                ma.showSnackbar();
                break;
            case 2:
                // The counts are zeroed first, so updateResults and updateValueView then show an
                // empty count.
                ma.resetCounts();
                ma.updateResults();
                ma.updateValueView();
                break;
            case 3:
                ma.vibrateIfEnabled();
                break;
            case 4:
                int rowNum,colNum;
                for (rowNum = 0;rowNum < 4;rowNum++) {
                    for(colNum = 0;colNum < 4;colNum++) {
                        // Case 4 puts the 4 by 4 grid into edit mode. The value labels, images and
                        // labels are cleared, then the second input fields are shown.
                        ma.getValueTextView(rowNum,colNum).setText("");
                    }
                }
                ma.clearImages();
                ma.clearLabels();

                for (rowNum = 0;rowNum < 4;rowNum++) {
                    for(colNum = 0;colNum < 4;colNum++) {
                        ma.getSecondInputField(rowNum,colNum).setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 5:
                // A new array replaces the old values, so any field left empty or unparsable
                // stores 0.
                MainActivity.customValues = new float[16];
                for (rowNum = 0;rowNum < 4;rowNum++) {
                    for(colNum = 0;colNum < 4;colNum++) {
                        String inputText = ma.getSecondInputField(rowNum,colNum).getText().toString().trim();
                        float number = 0f;
                        if (!TextUtils.isEmpty(inputText)) {
                            // Each bad field shows its own toast, and parsing carries on with the
                            // next field.
                            try {
                                number = Float.parseFloat(inputText);
                            } catch (NumberFormatException e) {
                                // Handle invalid input
                                Toast.makeText(ma, "Invalid number format", Toast.LENGTH_SHORT).show();
                            }
                        }

                        // The index is column-major, column times 4 plus row, so row 1 in column 2
                        // goes to index 9.
                        MainActivity.customValues[colNum*4+rowNum] = number;
                    }
                }
                // The input fields are hidden again only after all sixteen have been read.
                for (rowNum = 0;rowNum < 4;rowNum++) {
                    for(colNum = 0;colNum < 4;colNum++) {
                        ma.getSecondInputField(rowNum,colNum).setVisibility(View.GONE);
                    }
                }
                break;
            case 6:
                // Case 6 sets displayMode to 1, then rebuilds the value table and grid and zeroes
                // the counts, the same steps the currency cases use.
                MainActivity.displayMode = 1;
                ma.selectValueTable();
                ma.updateValueGrid();
                ma.resetCounts();
                ma.updateResults();
                ma.updateValueView();
                break;
            case 7:
                ma.setupInputFields();
                break;
            case 8:
                // The typed grid is read in before the results are recomputed and the count view
                // is refreshed.
                ma.readInputGrid();
                ma.updateResults();
                ma.updateCountView();
                break;
            case 9:
                // Case 9 builds the new-goal dialog with a currency spinner. Its OK listener is a
                // no-op because DialogShowListener in mode 1 installs the real handler once the
                // dialog is shown.
                AlertDialog.Builder builderWeitere = new AlertDialog.Builder(ma);
                builderWeitere.setTitle(R.string.Goal);

                LayoutInflater inflater2 = (LayoutInflater)ma.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layoutForDialog = inflater2.inflate(R.layout.edit_text_dialog1, null);

                builderWeitere.setView(layoutForDialog);
                ma.setupSpinner(layoutForDialog);

                final EditText namefield2 = layoutForDialog.findViewById(R.id.name);
                final EditText wievielefield2 = layoutForDialog.findViewById(R.id.wieviele);
                TextView myTextView2 = layoutForDialog.findViewById(R.id.eurozeig);

                // Done in the name field jumps to the amount field, and Done in the amount field
                // jumps back.
                namefield2.setOnEditorActionListener(new FocusOnDoneListener(wievielefield2, 2));
                wievielefield2.setOnEditorActionListener(new FocusOnDoneListener(namefield2, 3));

                builderWeitere.setPositiveButton("OK", new NoOpClickListener());
                builderWeitere.setNegativeButton("Cancel", new NoOpClickListener());

                final AlertDialog alertDialog2 = builderWeitere.create();
                alertDialog2.setOnShowListener(new DialogShowListener(ma, alertDialog2, namefield2, wievielefield2, 1));

                alertDialog2.show();
                break;
            case 10:
                break;
            case 11:
                // Cases 11 to 14 choose locale indexes 2, 1, 3 and 0. Each sets both the static
                // localeIndex and the activity's selectedIndex, then rebuilds the value table and
                // clears the counts, as SpinnerSelectionListener does for a spinner choice.
                MainActivity.localeIndex = 2;
                ma.selectedIndex = 2;

                ma.selectValueTable();
                ma.updateValueGrid();
                ma.resetCounts();
                ma.updateResults();
                ma.updateValueView();
                break;
            case 12:
                MainActivity.localeIndex = 1;
                ma.selectedIndex = 1;

                ma.selectValueTable();
                ma.updateValueGrid();
                ma.resetCounts();
                ma.updateResults();
                ma.updateValueView();
                break;
            case 13:
                MainActivity.localeIndex = 3;
                ma.selectedIndex = 3;

                ma.selectValueTable();
                ma.updateValueGrid();
                ma.resetCounts();
                ma.updateResults();
                ma.updateValueView();
                break;
            case 14:
                MainActivity.localeIndex = 0;
                ma.selectedIndex = 0;

                ma.selectValueTable();
                ma.updateValueGrid();
                ma.resetCounts();
                ma.updateResults();
                ma.updateValueView();
                break;
            case 15 :
                // performClick opens the currency spinner as if it had been tapped, then the
                // keyboard is hidden for whichever view holds focus.
                ma.findViewById(R.id.spinnerjustcount).performClick();
                View focusedView = ma.getCurrentFocus();
                ma.hideKeyboard(focusedView);
                break;

            // Any action not listed reaches this branch, including negative numbers and numbers
            // above 23. Its place in the middle of the switch has no effect on which case runs.
            default:
                // The item at selectedGoalIndex decides the dialog. hideValues 0 edits its name and
                // goal amount. Any other hideValues only renames the list.
                if (MainActivity.itemAdapter.getItem(MainActivity.selectedGoalIndex).hideValues==0) {

                    try {
                        // results[0] is loaded from the item's goal amount text before the dialog
                        // opens.
                        MainActivity.results[0] = Float.parseFloat(MainActivity.itemAdapter.getItem(MainActivity.selectedGoalIndex).goalAmount);
                    } catch (NumberFormatException nfe) {
                        // keep the previous amount
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(ma);
                    builder.setTitle("Update");

                    LayoutInflater inflater = (LayoutInflater)ma.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout = inflater.inflate(R.layout.edit_text_dialog1, null);

                    builder.setView(layout);

                    final Spinner spinnerTest = layout.findViewById(R.id.spinner);
                    spinnerTest.setVisibility(View.GONE);
                    final EditText namefield = layout.findViewById(R.id.name);
                    final EditText wievielefield = layout.findViewById(R.id.wieviele);
                    final TextView myTextView = layout.findViewById(R.id.eurozeig);

                    Locale currentLocale = Locale.getDefault();
                    NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(currentLocale);
                    // The locale from locales replaces the default locale and is also
                    // stored in MainActivity.currentLocale.
                    currentLocale = MainActivity.locales[MainActivity.localeIndex];
                    MainActivity.currentLocale = currentLocale;
                    currencyFormatter = NumberFormat.getCurrencyInstance(currentLocale);
                    Currency currency;
                    try {
                        // Currency.getInstance throws IllegalArgumentException for a locale
                        // without a supported country currency, and then the currency of
                        // Locale.FRANCE is used instead.
                        currency = Currency.getInstance(currentLocale);
                    } catch (IllegalArgumentException e) {
                        currency = Currency.getInstance(Locale.FRANCE);
                    }
                    currencyFormatter.setCurrency(currency);
                    myTextView.setText(currency.getCurrencyCode());
                    // The name field starts out with the text of the first result view.
                    namefield.setText(ma.resultViews[0].getText());
                    wievielefield.setHint("Update goal amount");

                    namefield.setOnEditorActionListener(new FocusOnDoneListener(wievielefield, 0));
                    wievielefield.setOnEditorActionListener(new FocusOnDoneListener(namefield, 1));

                    // As in case 9, OK is a no-op here because DialogShowListener in mode 0
                    // replaces the handler when the dialog is shown.
                    builder.setPositiveButton("OK", new NoOpClickListener());
                    builder.setNegativeButton("Cancel", new NoOpClickListener());


                    final AlertDialog alertDialog = builder.create();

                    alertDialog.setOnShowListener(new DialogShowListener(ma, alertDialog, namefield, wievielefield, 0));
                    alertDialog.show();

                } else {
                    // The list-name dialog has no amount field. Its OK goes straight to
                    // DialogConfirmListener mode 0, which sets the goal amount text to 0.
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(ma);
                    builder1.setTitle("Update List Name");

                    LayoutInflater inflater1 = (LayoutInflater)ma.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View layout1 = inflater1.inflate(R.layout.edit_text_dialog2, null);

                    builder1.setView(layout1);

                    final Spinner spinnerTest1 = layout1.findViewById(R.id.spinner);
                    spinnerTest1.setVisibility(View.GONE);
                    final EditText namefield1 = layout1.findViewById(R.id.name);

                    namefield1.setText(ma.resultViews[0].getText());

                    // With mode 1, Done is consumed without moving focus or closing the dialog.
                    namefield1.setOnEditorActionListener(new MultiModeEditorListener(ma, 1));

                    builder1.setPositiveButton("OK", new DialogConfirmListener(ma, namefield1, 0));
                    builder1.setNegativeButton("Cancel", new NoOpClickListener());


                    final AlertDialog alertDialog1 = builder1.create();
                    alertDialog1.show();
                }
                break;

            case 16 :
                ma.findViewById(R.id.spinnerjustcount).performClick();
                break;
            case 17 :
                ma.vibrateIfEnabled();
                // Case 17 flips signMode, and any value other than 1 becomes 1. RepeatTask and
                // RepeatTouchListener read signMode to decide whether each tap adds or subtracts.
                if (ma.signMode ==1) {
                    ma.signMode =0;
                } else {
                    ma.signMode =1;
                }
                ma.updateCountView();
                break;
            case 18 :

                AlertDialog.Builder builderWeitere1 = new AlertDialog.Builder(ma);
                // Case 18 builds the new-list dialog with an empty title and only a name field.
                // Its OK goes to DialogConfirmListener mode 1, which saves a goal with amount 0
                // and hideValues 1.
                builderWeitere1.setTitle("");

                LayoutInflater inflater21 = (LayoutInflater)ma.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View layoutForDialog1 = inflater21.inflate(R.layout.edit_text_dialog2, null);

                builderWeitere1.setView(layoutForDialog1);
                ma.setupSpinner(layoutForDialog1);

                final EditText namefield21 = layoutForDialog1.findViewById(R.id.name);

                namefield21.setOnEditorActionListener(new MultiModeEditorListener(ma, 2));

                builderWeitere1.setPositiveButton("OK", new DialogConfirmListener(ma, namefield21, 1));
                builderWeitere1.setNegativeButton("Cancel", new NoOpClickListener());

                final AlertDialog alertDialog21 = builderWeitere1.create();
                alertDialog21.show();
                break;
            case 19:
                break;
            case 20:
                ma.showJustCountMode();
                break;
            case 22:
                // Cases 22 and 23 run the same steps. They hide the keyboard, clear the just flag,
                // save the counts unless the header is hidden, and then hide the second page.
                ma.hideKeyboard(ma.getCurrentFocus());

                ma.saveJustFlag(false);

                if (!ma.isHeaderHidden()) {
                    ma.saveCountUpdate();
                    // A spent entry is written only when results[4] is not 0. It is tied to the id
                    // of the current item.
                    if (MainActivity.results[4]!=0) {
                        ma.saveSpentEntry(MainActivity.itemAdapter.getItem(MainActivity.selectedGoalIndex).id);
                    }
                }

                LinearLayout zweiseite = ma.findViewById(R.id.zweiseite);
                zweiseite.setVisibility(View.GONE);
                break;
            case 21:
                break;
            case 23 :
                // The same steps as case 22.
                ma.hideKeyboard(ma.getCurrentFocus());

                ma.saveJustFlag(false);

                if (!ma.isHeaderHidden()) {
                    ma.saveCountUpdate();
                    if (MainActivity.results[4]!=0) {
                        ma.saveSpentEntry(MainActivity.itemAdapter.getItem(MainActivity.selectedGoalIndex).id);
                    }
                }

                LinearLayout zweiseite1 = ma.findViewById(R.id.zweiseite);
                zweiseite1.setVisibility(View.GONE);
                break;
        }
    }
}
