/*
 * Runs a denomination-counting screen built around a 4×4 grid: each cell's count is multiplied by
 * the matching entry of a per-currency value table to give a total. The screen works either in a
 * standalone just-count mode or against a saved goal item from the database. onCreate builds the
 * locale list, the currency-to-table map, the database and the listeners, seeds five sample goals
 * on first run, and then enters just-count mode when the stored flag asks for it. Counts live in
 * the static counts rows. updateResults turns them into the results array and the header views.
 * Whenever localeIndex changes, selectValueTable must run again so that totals and cell labels use
 * the same table.
 */
package eizu.GeldZahl;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import callbacks.MultiCallback;

import compat.AppDialog;
import compat.BaseActivity;
import compat.ReloadCallback;

import adsupport.AdRequestData;
import adsupport.AdViewBase;
import adsupport.RequestSettings;

import handlers.ItemClickHandler;
import handlers.TextChangeHandler;
import handlers.TouchHandler;
import handlers.ViewClickHandler;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import adclient.AdExecutors;
import adclient.AdapterSource;
import adclient.AdsLog;
import adclient.AdsManager;
import adclient.ClientFlags;
import adclient.FlagDefaults;
import adclient.InitFlag;
import adclient.InitCallback;
import adclient.InitRunnable;
import adclient.RequestConfigurationParcel;

import ordering.CountryComparator;
import persistence.DatabaseBuilder;
import sorting.LocaleComparator;
import tasks.InsertTask;

import app.ui.AdsInitListener;
import app.ui.ItemAdapter;
import app.ui.Item;
import app.ui.LoadTask;
import app.ui.DatabaseTask;
import app.ui.ItemLongClickListener;
import app.ui.KeyDownListener;
import app.ui.MainClickListener;
import app.ui.MultiModeEditorListener;
import app.ui.RepeatTask;
import app.ui.RepeatTouchListener;
import app.ui.SpinnerSelectionListener;

/**
 * Most state is in public or static fields, so listener and task classes that hold this activity
 * read and change it directly, and they share it across every instance.
 */
public class MainActivity extends BaseActivity {

    public static String goalName;
    public static String goalAmountText;
    /**
     * Slots, as updateResults fills them: 0 is the goal amount, 1 is the ratio of the grand total
     * to the goal, 2 is the value of the stored counts, 3 is stored plus entered, and 4 is the
     * value of the counts entered now.
     */
    public static final float[] results = new float[]{0f, 0f, 0f, 0, 0f};
    public static ItemAdapter itemAdapter;
    public static AppDatabase database;
    /**
     * Country-only locales with an empty language code. onCreate sorts this array in place with
     * CountryComparator and appends it after four fixed locales to form locales, so its order
     * after startup differs from the order written here.
     */
    public static final Locale[] countryLocales = new Locale[]{
            new Locale("", "DZ"),
            new Locale("", "AD"),
            new Locale("", "AO"),new Locale("", "AI"),
            new Locale("", "AG"),new Locale("", "AR"),new Locale("", "AM"),new Locale("", "AW"),new Locale("", "AU"),
            new Locale("", "AT"),new Locale("", "AZ"),new Locale("", "BS"),new Locale("", "BH"),
            new Locale("", "BD"),new Locale("", "BB"),new Locale("", "BY"),new Locale("", "BE"),
            new Locale("", "BZ"),new Locale("", "BJ"),new Locale("", "BM"),new Locale("", "BT"),
            new Locale("", "BO"),new Locale("", "BA"),new Locale("", "BW"),new Locale("", "BR"),
            new Locale("", "IO"),new Locale("", "BN"),new Locale("", "BG"),new Locale("", "BF"),
            new Locale("", "BI"),new Locale("", "CV"),new Locale("", "KH"),new Locale("", "CM"),
            new Locale("", "CA"),new Locale("", "KY"),new Locale("", "CF"),new Locale("", "TD"),
            new Locale("", "CL"),new Locale("", "CN"),new Locale("", "CX"),new Locale("", "CC"),
            new Locale("", "CO"),new Locale("", "KM"),new Locale("", "CG"),new Locale("", "CD"),
            new Locale("", "CK"),new Locale("", "CR"),new Locale("", "CI"),new Locale("", "HR"),
            new Locale("", "CU"),new Locale("", "CW"),new Locale("", "CY"),new Locale("", "CZ"),
            new Locale("", "DK"),new Locale("", "DJ"),new Locale("", "DM"),new Locale("", "DO"),
            new Locale("", "EC"),new Locale("", "EG"),new Locale("", "SV"),new Locale("", "GQ"),
            new Locale("", "ER"),new Locale("", "EE"),new Locale("", "SZ"),new Locale("", "ET"),
            new Locale("", "FK"),new Locale("", "FO"),new Locale("", "FJ"),new Locale("", "FI"),
            new Locale("", "FR"),new Locale("", "GF"),new Locale("", "PF"),new Locale("", "TF"),
            new Locale("", "GA"),new Locale("", "GM"),new Locale("", "GE"),new Locale("", "DE"),
            new Locale("", "GH"),new Locale("", "GI"),new Locale("", "GR"),new Locale("", "GL"),
            new Locale("", "GD"),new Locale("", "GP"),new Locale("", "GU"),new Locale("", "GT"),
            new Locale("", "GG"),new Locale("", "GN"),new Locale("", "GW"),new Locale("", "GY"),
            new Locale("", "HT"),new Locale("", "HM"),new Locale("", "HN"),new Locale("", "HK"),
            new Locale("", "HU"),new Locale("", "IS"),new Locale("", "IN"),new Locale("", "ID"),
            new Locale("", "IR"),new Locale("", "IQ"),new Locale("", "IE"),new Locale("", "IM"),
            new Locale("", "IL"),new Locale("", "IT"),new Locale("", "JE"),new Locale("", "JO"),
            new Locale("", "KZ"),new Locale("", "KE"),new Locale("", "KI"),new Locale("", "KP"),
            new Locale("", "KR"),new Locale("", "KW"),new Locale("", "KG"),new Locale("", "LA"),
            new Locale("", "LV"),new Locale("", "LB"),new Locale("", "LS"),new Locale("", "LR"),
            new Locale("", "LY"),new Locale("", "LI"),new Locale("", "LT"),new Locale("", "LU"),
            new Locale("", "MO"),new Locale("", "MG"),new Locale("", "MW"),new Locale("", "MY"),
            new Locale("", "MV"),new Locale("", "ML"),new Locale("", "MT"),new Locale("", "MH"),
            new Locale("", "MQ"),new Locale("", "MR"),new Locale("", "MU"),new Locale("", "YT"),
            new Locale("", "MX"),new Locale("", "FM"),new Locale("", "MD"),new Locale("", "MC"),
            new Locale("", "MN"),new Locale("", "ME"),new Locale("", "MS"),new Locale("", "MA"),
            new Locale("", "MZ"),new Locale("", "MM"),new Locale("", "NA"),new Locale("", "NR"),
            new Locale("", "NP"),new Locale("", "NL"),new Locale("", "NC"),new Locale("", "NZ"),
            new Locale("", "NI"),new Locale("", "NE"),new Locale("", "NG"),new Locale("", "NU"),
            new Locale("", "NF"),new Locale("", "MP"),new Locale("", "NO"),new Locale("", "OM"),
            new Locale("", "PK"),new Locale("", "PW"),new Locale("", "PS"),new Locale("", "PA"),
            new Locale("", "PG"),new Locale("", "PY"),new Locale("", "PE"),new Locale("", "PH"),
            new Locale("", "PN"),new Locale("", "PL"),new Locale("", "PT"),new Locale("", "PR"),
            new Locale("", "QA"),new Locale("", "RE"),new Locale("", "RO"),new Locale("", "RU"),
            new Locale("", "RW"),new Locale("", "BL"),new Locale("", "SH"),new Locale("", "KN"),
            new Locale("", "LC"),new Locale("", "MF"),new Locale("", "PM"),new Locale("", "VC"),
            new Locale("", "WS"),new Locale("", "SM"),new Locale("", "ST"),new Locale("", "SA"),
            new Locale("", "SN"),new Locale("", "RS"),new Locale("", "SC"),new Locale("", "SL"),
            new Locale("", "SG"),new Locale("", "SX"),new Locale("", "SK"),new Locale("", "SI"),
            new Locale("", "SB"),new Locale("", "SO"),new Locale("", "ZA"),new Locale("", "GS"),
            new Locale("", "SS"),new Locale("", "ES"),new Locale("", "LK"),new Locale("", "SD"),
            new Locale("", "SR"),new Locale("", "SJ"),new Locale("", "SE"),new Locale("", "CH"),
            new Locale("", "SY"),new Locale("", "TW"),new Locale("", "TJ"),new Locale("", "TZ"),
            new Locale("", "TH"),new Locale("", "TL"),new Locale("", "TG"),new Locale("", "TK"),
            new Locale("", "TO"),new Locale("", "TT"),new Locale("", "TN"),new Locale("", "TR"),
            new Locale("", "TM"),new Locale("", "TC"),new Locale("", "TV"),new Locale("", "UG"),
            new Locale("", "UA"),new Locale("", "AE"),new Locale("", "GB"),new Locale("", "US"),
            new Locale("", "UM"),new Locale("", "UY"),new Locale("", "UZ"),new Locale("", "VU"),
            new Locale("", "VE"),new Locale("", "VN"),new Locale("", "VG"),new Locale("", "VI"),
            new Locale("", "WF"),new Locale("", "EH"),new Locale("", "YE"),new Locale("", "ZM"),
            new Locale("", "ZW"),new Locale("", "ZW")
    };
    /**
     * Row 0 holds the counts being entered now. Row 1 holds the counts already stored for the
     * selected goal (see loadCoinCounts). Row 2 changes with row 0 and is what saving adds to the
     * stored counts. All rows use the row * 4 + column order of the value tables.
     */
    public static final int[][] counts = new int[3][16];
    /**
     * Eight slots. onCreate fills indexes 0 to 5 with header and total views, and updateResults
     * and refreshGoal write to them by these fixed indexes.
     */
    public final TextView[] resultViews = new TextView[8];
    /**
     * A list of (currency code, value table) pairs filled in onCreate. selectValueTable scans it
     * front to back and takes the first code that matches, so several codes can share one table.
     */
    public final ArrayList<Pair<String, float[]>> valueTables = new ArrayList<>();
    /**
     * Only EUR, USD and GBP get entries. updateValueGrid uses a hit here to show pictures and
     * labels instead of formatted numbers.
     */
    public final ArrayList<Pair<String, int[]>> imageTables = new ArrayList<>();
    /**
     * Each value table has 16 face values in row * 4 + column order, matching counts. Index 12 is
     * cell (0,3), the sign cell, and holds 0, so any count there adds nothing to a total. For
     * example, index 5 is column 1, row 1, which is 0.5 here.
     */
    public final float[] valuesEur = {0.01f, 0.02f, 0.05f, 0.1f, 0.2f, 0.5f, 1, 2, 50, 20, 10, 5,0 ,500, 200, 100};
    public final float[] valuesChf = {0.05f, 0.1f, 0.2f, 0.5f, 0.5f, 1, 2, 5, 1000, 10, 20, 50,0 ,100, 200, 500};
    public final float[] valuesHuf = {5, 10, 20, 50, 100, 100, 200, 500, 1000, 1000, 2000, 5000,0 ,10000, 20000, 500};
    public final float[] valuesCzk = {0.1f, 1, 2, 5, 0.2f, 10, 20, 50, 0.5f, 100, 200, 500,0 ,1000, 2000, 5000};
    public final float[] valuesPln = {0.01f, 0.1f, 0.2f, 0.5f, 0.02f, 1, 2, 5, 0.05f, 10, 20, 50,0 ,100, 200, 500};
    public final float[] valuesZmw = {0.05f, 0.1f, 0.5f, 1, 5, 1, 2, 5, 10, 10, 20, 50,0 ,100, 200, 500};
    public final float[] valuesEgp = {0.01f, 0.1f, 0.25f, 0.5f, 0.02f, 1, 2, 5, 0.05f, 10, 20, 50,0 ,100, 200, 500};
    public final float[] valuesAfn = {0.01f, 0.1f, 0.25f, 0.5f, 0.02f, 1, 2, 5, 0.05f, 10, 20, 50,0 ,100,  500, 1000};
    public final float[] valuesMur = {0.01f, 0.1f, 0.25f, 0.5f, 0.02f, 1, 2, 5, 0.05f, 10,  25, 50,0 ,100, 500, 1000};
    public final float[] valuesSvc = {0.05f, 0.1f, 0.25f, 0.5f, 0.01f, 1, 2, 5,1000  , 10, 25, 50,0 ,100, 200, 500};
    public final float[] valuesGel = {0.01f, 0.1f, 0.2f, 0.5f, 0.02f, 1, 2, 5, 0.05f, 10, 20, 50,0 ,100, 100, 500};
    public final float[] valuesCad = {0.01f, 0.05f, 0.1f, 0.25f, 0.5f, 1, 2, 5, 5, 10, 20, 50,0 ,100, 20, 50};
    public final float[] valuesJpy = {1, 5, 5, 1, 10, 50, 50, 10, 2000, 500, 500, 100,0 ,10000, 5000, 1000};
    public final float[] valuesUzs = {10, 100, 200, 500, 50, 1000, 2000, 5000, 1000000, 10000, 20000, 50000,0 ,100000, 200000, 500000};
    public final float[] valuesAmd = {5, 10, 20, 50, 1, 100, 200, 500, 100000, 1000, 2000, 5000,0 , 10000, 20000, 50000};
    public final float[] valuesKrw = {1, 5, 5, 1, 10, 50, 50, 10, 10000, 500, 500, 100,0 ,50000, 5000, 1000};
    public final float[] valuesSar = {0.5f, 0.25f, 0.1f, 0.05f, 1, 5, 5, 1, 10, 50, 20, 10,0 ,500, 200, 100};
    public final float[] valuesAed = {0.5f, 0.25f, 0.1f, 0.05f, 5, 10, 5, 1, 10, 100, 50, 20,0 ,1000, 500, 200};
    public final float[] valuesPhp = {0.01f, 0.05f, 0.1f, 0.25f, 1, 2, 5, 10, 10, 20, 50, 100,0 , 200, 500, 1000};
    public final float[] valuesAll = {1, 2, 5, 10, 10, 20, 50, 100, 100, 200, 500, 1000,0 ,2000, 5000, 10000};
    public final float[] valuesXof = {1, 5, 10, 25, 50, 100, 200, 500, 500, 1000, 2000, 5000,0 ,10000, 20000, 50000};
    public final float[] valuesKzt = {1, 10, 20, 50, 2, 100, 200, 500, 5, 1000, 2000, 5000,0 ,10000, 25000, 50000};
    public final float[] valuesIqd = {10, 25, 50, 100, 100, 250, 500, 1000, 1000, 2500, 5000, 10000,0 ,25000, 50000, 100000};
    public final float[] valuesMmk = {1, 2, 5, 10, 10, 20, 50, 100, 200, 250, 500, 1000,0 ,2000, 5000, 10000};
    public final float[] valuesTry = {0.01f, 0.05f, 0.1f, 0.25f, 0.5f, 0.5f, 1, 1, 5, 10, 20, 50,0 ,100, 200, 100};
    public final float[] valuesUsd = {0.01f, 0.05f, 0.5f, 0.5f, 0.1f, 0.25f, 1, 1, 10, 5, 2, 1,0 ,100, 50, 20};
    public final float[] valuesBrl = {0.01f, 0.05f, 0.1f, 0.25f, 1, 0.5f, 1, 2, 10, 5, 10, 20,0 ,50, 100, 200};
    public final float[] valuesGmd = {0.01f, 0.05f, 0.1f, 0.25f, 1, 0.5f, 1, 2, 10, 5, 10, 25,0 ,50, 100, 200};
    public final float[] valuesInr = {0.5f, 1, 2, 5, 5, 10, 20, 50, 50, 100, 200, 500,0 ,1000, 2000, 5000};
    public final float[] valuesKes = {0.5f, 1, 2, 5, 5, 10, 20, 50, 50, 100, 200, 500,0 ,1000, 2000, 40};
    public final float[] valuesGbp = {0.01f, 0.02f, 0.05f, 0.1f, 0.2f, 0.5f, 1, 2, 50, 20, 10, 5,0 ,20, 10, 5};
    public final float[] valuesNok = {1, 5, 10, 20, 1, 5, 10, 20, 500, 200, 100, 50,0 ,1000, 100, 50};
    public final float[] valuesSek = {1, 5, 10, 20, 1, 5, 10, 20, 1000, 500, 100, 50,0 ,500, 100, 50};
    public final float[] valuesSrd = {1, 2, 5, 10, 20, 10, 20, 50, 1000, 500, 200, 100,0 ,5000, 2000, 1000};
    public final float[] valuesDkk = {0.5f, 1, 2, 5, 0.5f, 1, 2, 5, 100, 50, 20, 10,0 ,1000, 500, 200};
    /**
     * Eight image resources: entries 0–3 go to the pictures in grid row 0 and entries 4–7 to those
     * in row 1, as getImageButtons orders them.
     */
    public final int[] imagesEur = new int[]{
            R.drawable.eu1, R.drawable.eu2, R.drawable.eu5,
            R.drawable.eu10, R.drawable.eu20, R.drawable.eu50,
            R.drawable.eu100, R.drawable.eu200
    };
    /**
     * Eight labels for grid rows 2 and 3 in getInfoTextViews order. Entry 4 lands on cell (0,3),
     * which is why it holds the sign marker.
     */
    public final String[] labelsEur = new String[]{"€50", "€20", "€10", "€5","+/-", "€500", "€200", "€100"};
    public final String[] labelsGbp = new String[]{"£50", "£20", "£10", "£5","+/-","£20", "£10", "£5"};
    public final String[] labelsUsd = new String[]{"$10", "$5", "$2", "$1","+/-","$100", "$50", "$20"};
    public final int[] imagesUsd = new int[]{
            R.drawable.usd1, R.drawable.usd2, R.drawable.usd50,
            R.drawable.usd502, R.drawable.usd10,
            R.drawable.usd25, R.drawable.usd100, R.drawable.usd1002
    };
    public final int[] imagesGbp = new int[]{
            R.drawable.uk1, R.drawable.uk2, R.drawable.uk5,
            R.drawable.uk10, R.drawable.uk20,
            R.drawable.uk50, R.drawable.uk100, R.drawable.uk200
    };
    public Switch vibrationSwitch;
    public int[] currentImages;
    /**
     * goalAmount, itemName and hideValues are the inputs saveNewGoal reads, so callers set them
     * first. signMode 1 shows "+" on the sign cell and any other value shows "--". formatAmount
     * and getCurrencyCode both overwrite currentLocale as a side effect.
     */
    public float goalAmount; public int hideValues; public int selectedIndex = 0; public String itemName; public static Locale currentLocale = Locale.getDefault(); public int signMode = 1;
    public static int selectedGoalIndex;
    /**
     * Index into locales for the active currency. updateResults resets it from selectedIndex in
     * just-count mode, or from the goal item in goal mode.
     */
    public static int localeIndex = 0;
    public float[] currentValues;
    public ListView mainListView;
    public AppDialog dialog; public ListView logListView; public boolean changedFlag = false; public int extraIndex = 0; public boolean optionFlag = false;
    /**
     * locales is the fixed list [default, France, US, UK] followed by the sorted countryLocales.
     * Spinner positions and every stored localeIndex point into it.
     */
    public static int newGoalLocaleIndex; public static Locale[] locales;
    /**
     * 0 picks the table from the currency of locales[localeIndex]. Any other value uses
     * customValues and prints the raw floats.
     */
    public static int displayMode = 0;
    public static float[] customValues;
    public float totalAmount, computedTotal;
    public boolean isLocked = false; public boolean isDialogShowing = false;
    public String[] currentLabels;

    /**
     * Copies the sixteen stored count fields of the adapter item at itemIndex into counts row 1.
     * updateResults then prices them as the already-saved amount. An index past the adapter's end
     * makes getItem fail before any copy happens.
     */
    public static void loadCoinCounts(int itemIndex) {
        counts[1][0] = itemAdapter.getItem(itemIndex).count0;
        counts[1][1] = itemAdapter.getItem(itemIndex).count1;counts[1][2] = itemAdapter.getItem(itemIndex).count2;counts[1][3] = itemAdapter.getItem(itemIndex).count3;counts[1][4] = itemAdapter.getItem(itemIndex).count4;
        counts[1][5] = itemAdapter.getItem(itemIndex).count5;counts[1][6] = itemAdapter.getItem(itemIndex).count6;counts[1][7] = itemAdapter.getItem(itemIndex).count7;counts[1][8] = itemAdapter.getItem(itemIndex).count8;
        counts[1][9] = itemAdapter.getItem(itemIndex).count9;counts[1][10] = itemAdapter.getItem(itemIndex).count10;counts[1][11] = itemAdapter.getItem(itemIndex).count11;counts[1][12] = itemAdapter.getItem(itemIndex).count12;
        counts[1][13] = itemAdapter.getItem(itemIndex).count13;counts[1][14] = itemAdapter.getItem(itemIndex).count14;counts[1][15] = itemAdapter.getItem(itemIndex).count15;
    }

    /**
     * Writes amount as text for the active locale. Fraction digits run from 0 to 2, so 5.0 prints
     * as "5" and 0.5 as "0.5" with the currency sign.
     */
    public static void formatAmount(TextView textView, float amount) {
        // The locale comes from the static localeIndex, not from a parameter, so callers must set
        // localeIndex before formatting.
        Locale locale = locales[localeIndex]; currentLocale = locale;
        NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(locale);
        // When the locale has no currency, the formatter prints the generic ¤ sign; US currency
        // formatting is used instead.
        if (currencyFormat.format(1.0).contains("¤")) {
            currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);
        }
        NumberFormat shortformat = NumberFormat.getNumberInstance(currentLocale);
        shortformat.setMinimumFractionDigits(0); shortformat.setMaximumFractionDigits(2);
        currencyFormat.setMaximumFractionDigits(2); currencyFormat.setMinimumFractionDigits(0);

        // On API 24 and up, a rupee-prefixed string with grouped digits is built first.
        String formatted;if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale indianLocale = new Locale("en", "IN");DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(new Locale("en", "IN"));decimalFormatSymbols.setGroupingSeparator(',');
            Currency  inr = Currency.getInstance(indianLocale); DecimalFormat   inrFormat = new DecimalFormat("##,##,###.##",decimalFormatSymbols);        formatted = inr.getSymbol(indianLocale) + " " + inrFormat.format(amount);} else {formatted = currencyFormat.format(amount);  }
        // When the currency form of 1 is over three characters and the amount's currency form is
        // over seven, the plain locale number replaces it. For example, 1234.5 then prints as
        // "1,234.5" in a locale that groups with commas.
        if (currencyFormat.format(1).length() > 3 && currencyFormat.format(amount).length() > 7) {  formatted = shortformat.format(amount);        } else if (currentLocale.getCountry() != "IN") {      formatted = currencyFormat.format(amount);   }   textView.setText(formatted);    }

    /**
     * Returns the ISO code for locales[i], or an empty string when the JDK gives no currency
     * (null) or rejects the country (IllegalArgumentException). An empty code matches no table, so
     * selectValueTable falls back to the PLN values. This method also sets the static
     * currentLocale to locales[i].
     */
    public static String getCurrencyCode(int i) {  String str = ""; currentLocale = locales[i];  try { Currency instance = Currency.getInstance(currentLocale);if (instance != null) { str = instance.getCurrencyCode();}} catch (IllegalArgumentException ignored) {
    }return str;}

    /**
     * The log list view is looked up before the load starts, so the callback, which gets this
     * activity, can fill it when the items arrive.
     */
    public final void loadLog() { logListView = findViewById(R.id.listviewlog);new LoadTask( database.dataItemDao(), new MultiCallback(26,this) ).execute(new Void[0]);}


    /**
     * Builds a new 16-element array on each call, with four table lookups per cell. Index r * 4 +
     * c holds column c of row r, the same order as counts and the value tables.
     */
    public final View[] getCellViews() {
        return new View[]{
                getCellView(0, 0), getCellView(1, 0), getCellView(2, 0), getCellView(3, 0),
                getCellView(0, 1), getCellView(1, 1), getCellView(2, 1), getCellView(3, 1),
                getCellView(0, 2), getCellView(1, 2), getCellView(2, 2), getCellView(3, 2),
                getCellView(0, 3), getCellView(1, 3), getCellView(2, 3), getCellView(3, 3)
        };
    }

    /**
     * Runs DatabaseTask mode 2 for the selected goal's id and then reloads the list. The header
     * then shows goalName and the formatted goalAmountText.
     */
    public final void refreshGoal() {
        int key = itemAdapter.getItem(selectedGoalIndex).id;
        new DatabaseTask(database.dataItemDao(), key, 2).execute(new Item[0]);
        reloadItems();
        resultViews[0].setText(goalName);
        resultViews[1].setText(goalAmountText);
        // If goalAmountText is not a number, results[0] keeps its previous value and that older
        // amount is what gets formatted.
        try {
            results[0] = Float.parseFloat(goalAmountText);} catch (NumberFormatException ignored) {
        }
        formatAmount(resultViews[1], results[0]);
    }
    /**
     * Only GONE counts as hidden. The code uses this as the mode switch: hidden header means
     * just-count mode (see showJustCountMode), visible header means goal mode.
     */
    public final boolean isHeaderHidden() {
        return  findViewById(R.id.kopfSeit2).getVisibility() == View.GONE;
    }


    /**
     * Copies counts row 0 into the sixteen edit fields, with h as the column and p as the row. A
     * zero shows as an empty field instead of "0", so a blank field and a zero count look the
     * same.
     */
    public final void updateCountGrid() {
        for (int h = 0; h < 4; h++) {
            for (int p = 0; p < 4; p++) {
                TextView inputField = getInputField(h, p);
                inputField.setText(String.valueOf(counts[0][(p * 4) + h]));
                if (counts[0][(p * 4) + h] == 0){
                    getInputField(h, p).setText("");                                                                   }                                    }
        }
        // The sign cell never shows a count; it shows the current sign mode and clears its stock
        // text.
        if(signMode==1) {
            (getAddTextView(0, 3)).setText("+  ");  }else{ (getAddTextView(0, 3)).setText("--  ");}
        (getStockTextView(0, 3)).setText("");
    }

    /**
     * The one-element array gives the press flag to both the RepeatTask and the touch listener, so
     * both see the same pressed state. They also share the one Handler made here for this cell.
     */
    public final void setupCellListeners(int i) {
        Handler handler = new Handler();
        final boolean[] isPressed = {false};
        final RepeatTask task = new RepeatTask(this, i, i, isPressed, handler);
        View traceCell = this.getCellViews()[i];
        traceCell.setOnClickListener(new MainClickListener(this, 19));
        traceCell.setOnTouchListener(new RepeatTouchListener(this, isPressed, handler, task, i));
    }

    /**
     * All 16 cells switch from the add label to the edit field, except (0,3), the sign cell, which
     * keeps its label. updateCountGrid must run after the switch so the visible fields get filled.
     */
    public final void setupInputFields() {
        // Hides the buttfourO view before the grid switches to editing.
        this.findViewById(R.id.buttfourO).setVisibility(View.GONE);
        int i = 0;
        do {
            int j = 0;
            while (j < 4) {
                this.getAddTextView(j, i).setVisibility(View.GONE);
                this.getInputField(j, i).setVisibility(View.VISIBLE);
                j = j + 1;
            }
            i = i + 1;
        } while (i < 4);
        // Undoes the loop for cell (0,3) so that the sign cell keeps its label and has no edit
        // field.
        this.getAddTextView(0, 3).setVisibility(View.VISIBLE);
        this.getInputField(0, 3).setVisibility(View.GONE);
        this.updateCountGrid();
        // Every one of the 16 fields, including the hidden sign field, gets the Done action, the
        // key listener, the editor listener and a text-change handler. Calling this method again
        // adds another text watcher to each field.
        int k = 0;
        do {
            int l = 0;
            while (l < 4) {
                this.getInputField(l, k).setImeOptions(EditorInfo.IME_ACTION_DONE);
                this.getInputField(l, k).setOnKeyListener(new KeyDownListener(this));
                this.getInputField(l, k).setOnEditorActionListener(new MultiModeEditorListener(this, 0));
                this.getInputField(l, k).addTextChangedListener(new TextChangeHandler(3, this));
                l = l + 1;
            }
            k = k + 1;
        } while (k < 4);
        // Touches on the overlay view go to a TouchHandler built with this activity.
        this.findViewById(R.id.viewToDismissOnOverLayClickableView).setOnTouchListener(new TouchHandler(2, this));
    }
    /**
     * Does nothing in just-count mode. In goal mode it hides the keyboard, starts the count update
     * for the selected goal, logs a spent entry when the entered total in results[4] is non-zero,
     * and then fades in a " + amount" notice over 1000 ms.
     */
    public final void showSnackbar() {
        if (!isHeaderHidden()) {
            hideKeyboard(getCurrentFocus());
            saveCountUpdate();
            if (results[4] != 0) {
                saveSpentEntry(itemAdapter.getItem(selectedGoalIndex).id);
            }
            TextView textViewSnack = findViewById(R.id.textViewSnack);
            formatAmount(textViewSnack, results[4]);
            String  snackText = " + " + textViewSnack.getText();
            textViewSnack.setText(snackText);
            View snack = findViewById(R.id.snack);
            textViewSnack.setOnClickListener(new ViewClickHandler(this, snack, 2));
            snack.setVisibility(View.VISIBLE);
            AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(1000);  // Animation duration in milliseconds
            snack.startAnimation(fadeIn);
        }
    }
    /**
     * Switches the screen to just-count mode. It hides the goal header, the edit button and the
     * log, and shows the bottom button, the total button and the currency spinner. The header
     * being GONE is what later makes isHeaderHidden true.
     */
    public final void showJustCountMode() {
        findViewById(R.id.andern).setVisibility(View.GONE);
        findViewById(R.id.kopfSeit2).setVisibility(View.GONE);
        findViewById(R.id.listviewlog).setVisibility(View.GONE);
        findViewById(R.id.bottomButton).setVisibility(View.VISIBLE);
        findViewById(R.id.buttfertig).setVisibility(View.VISIBLE);
        findViewById(R.id.spinnerjustcount).setVisibility(View.VISIBLE);
        Spinner myspinnerjustcount = findViewById(R.id.spinnerjustcount);
        ArrayList<String> countries = new ArrayList<>();
        // Entry 0 shows country and code, entry 1 shows only the code, and each later entry shows
        // country and code. The loop stops one short of locales.length, so spinner position i maps
        // to locales[i] for every listed item.
        countries.add(0, locales[0].getDisplayCountry() + " " + getCurrencyCode(0));
        countries.add(0 + 1, getCurrencyCode(0 + 1));
        for (int a = 2; a < locales.length - 1; a++) {
            countries.add(a, locales[a].getDisplayCountry() + " " + getCurrencyCode(a));
        }
        ArrayAdapter<String> countriesAdapter = new ArrayAdapter<>(this, R.layout.custom_spinner_dropdown_item, countries);
        countriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        myspinnerjustcount.setAdapter(countriesAdapter);
        myspinnerjustcount.setOnItemSelectedListener(new SpinnerSelectionListener(this, countries, 1));     // justcount spinner
        // Resets to the device-default locale and the first goal before the tables are chosen.
        // selectValueTable must follow these assignments so the grid matches locale 0.
        MainActivity.localeIndex = 0;
        MainActivity.selectedGoalIndex = 0;
        findViewById(R.id.zweiseite).setVisibility(View.VISIBLE);
        selectValueTable();
        clearImages();
        updateValueGrid();
        setupCellInteractions();
        updateValueView();
        // Stores the mode so the next onCreate reopens in just-count mode.
        saveJustFlag(true);
    }



    /**
     * Empty or non-numeric fields leave the previous count in counts[0] and counts[2]; they are
     * not reset to zero.
     */
    public final void readInputGrid() {
        // Reads the sixteen edit fields, with c as the column and v as the row, and writes each
        // parsed number into both row 0 and row 2. For example, "7" in cell (1,2) sets
        // counts[0][9] and counts[2][9] to 7. Negative numbers parse and are kept.
        for (int c = 0; c < 4; c++) {
            for (int v = 0; v < 4; v++) {
                String s = getInputField(c, v).getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    try {
                        counts[0][(v * 4) + c] = counts[2][(v * 4) + c] = Integer.parseInt(s);

                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        // The sign cell's label is restored from signMode after reading, and its stock text is
        // cleared.
        if(signMode==1) {
            (getAddTextView(0, 3)).setText("+  ");  }else{ (getAddTextView(0, 3)).setText("--  ");}
        getStockTextView(0, 3).setText("");


    }

    /**
     * Sets currentValues, currentImages and currentLabels as a group. EUR, USD and GBP get their
     * own three arrays. Any other code takes the first matching entry in valueTables, or valuesPln
     * when none matches, with the euro pictures and labels.
     */
    public final void selectValueTable() {
        if (displayMode==0) {
            String s;
            // Each getCurrencyCode call here repeats the lookup and also resets currentLocale to
            // locales[localeIndex].
            if ("EUR".equals(getCurrencyCode(localeIndex))) {
                currentValues = valuesEur;
                currentImages = imagesEur;
                currentLabels = labelsEur;
            } else {
                if ("USD".equals(getCurrencyCode(localeIndex))) {
                    currentValues = valuesUsd;currentImages = imagesUsd;currentLabels = labelsUsd;
                } else if ("GBP".equals(getCurrencyCode(localeIndex))) {
                    currentValues = valuesGbp;currentImages = imagesGbp;currentLabels = labelsGbp;
                } else {
                    s = getCurrencyCode(localeIndex);
                    Iterator<Pair<String, float[]>> it = valueTables.iterator();
                    boolean a = false;
                    while (it.hasNext()) {
                        Pair<String, float[]> next = it.next();
                        // the first matching currency code wins
                        if (next.first.equals(s)) { currentValues = next.second;a = true;break;}
                    }
                    if (!a) {
                        currentValues = valuesPln;
                    }
                    currentImages = imagesEur;currentLabels = labelsEur;
                }
            }
        } else { currentValues = customValues; currentImages = imagesEur; currentLabels = labelsEur;        }
    }


    /**
     * In table mode, a currency listed in imageTables clears all sixteen value texts, fills the
     * eight pictures and labels, and returns early. Every other currency gets a formatted face
     * value per cell, with the pictures and labels cleared at the end.
     */
    public final void updateValueGrid() {
        int i;
        if (displayMode==0) {
            int[] iArr = null;
            String currentCurrencyCode = getCurrencyCode(localeIndex);
            Iterator<Pair<String, int[]>> it = imageTables.iterator();
            while (true) {       if (!it.hasNext()) { break; }
                Pair<String, int[]> next = it.next();
                String currencycodefromlist = next.first;      if (currencycodefromlist.equals(currentCurrencyCode)) {  iArr = next.second;              break;            }
            }      if (iArr != null) {  int a;   int p;
                for (a = 0; a < 4; a++) {         for ( p = 0; p < 4; p++) {  (getValueTextView(a, p)).setText("");      }}
                for (a = 0; a < 8; a++) {         (getImageButtons()[a]).setImageResource(currentImages[a]);     }
                for (p = 0; p < 8; p++) {(getInfoTextViews()[p]).setText(currentLabels[p]);}
                return;
            }

            else { for(int x = 0; x < 4; x++) {         for (int y = 0; y < 4; y++) {
                    // The value is read from currentValues, so selectValueTable must already have
                    // run for this localeIndex or the labels show the previous currency's table.
                    TextView infoTextView = getValueTextView(x, y); float value = currentValues[(y * 4) + x];     currentLocale = locales[localeIndex];
                    NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(currentLocale);
                    if (currencyFormat.format(1.0).contains("¤")) {          currencyFormat = NumberFormat.getCurrencyInstance(Locale.US);    }
                    currencyFormat.setMaximumFractionDigits(2);    currencyFormat.setMinimumFractionDigits(0);
                    NumberFormat formatter = NumberFormat.getNumberInstance(currentLocale);  // Use the country's Locale
                    formatter.setMinimumFractionDigits(0); formatter.setMaximumFractionDigits(2);
                    // If the currency form of 1 is longer than three characters, the plain number
                    // is shown without a sign. For example, "$1" has two characters, so US-style
                    // cells keep the sign.
                    String formattedValue;if (currencyFormat.format(1).length() > 3) { formattedValue = formatter.format(value);
                    } else { formattedValue = currencyFormat.format(value);  }  infoTextView.setText(formattedValue);  }}  (getValueTextView(0, 3)).setText("+/-"); }

        }
        else {
            // Custom mode prints raw float text, so 0.5f shows as "0.5" and 2f shows as "2.0".
            for ( i = 0; i < 4 ; i++) {
                for (int i3 = 0; i3 < 4; i3++) {
                    (getValueTextView(i, i3)).setText(String.valueOf(customValues[(i3 * 4) + i]));
                }
            }
            getValueTextView(0, 3).setText("+/-");


        }
        clearImages();
        clearLabels();
    }
    /**
     * getPreferences is private to this activity. apply writes in the background, and a later
     * getBoolean("isjust", true) in this process already sees the new value.
     */
    public final void saveJustFlag(boolean isJust) {
        // Hole die SharedPreferences
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        // Hole den Editor für die Bearbeitung
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Speichere den Wert
        editor.putBoolean("isjust", isJust);
        // Übertrage die Änderungen
        editor.apply();
    }

    /**
     * Puts the sign mode back to "+", empties the sixteen fields, and zeroes all three count rows,
     * including row 1, the stored counts.
     */
    public final void resetCounts() {signMode=1;
        for (int a = 0; a < 4; a++) {
            for (int b = 0; b < 4; b++) {
                getInputField(a, b).setText("");        }        }
        for (int c = 0; c < 3; c++) {
            for (int i2 = 0; i2 < 16; i2++) {
                counts[c][i2] = 0;
            }
        }
    }



    /**
     * Sum over the 16 cells of count times face value, written to computedTotal and returned. With
     * valuesEur, counts[0][0] = 3 and counts[0][7] = 2 give 3 × 0.01 + 2 × 2 = 4.03. Float
     * arithmetic can leave small errors in such sums.
     */
    public final float computeCoinTotal() {computedTotal = 0; for (int v = 0; v < 16; v++) { computedTotal += counts[0][v]              * currentValues[v]   ;} return computedTotal;      }

    /**
     * Recomputes the results slots and refreshes the views. Just-count mode fills only slot 4;
     * goal mode fills slots 0 to 4. The percentage view is written in both modes from slot 1.
     */
    public final void updateResults() {

        TextView[] ResullViews = resultViews;
        float[] Ergebnisse = results;
        if (isHeaderHidden()) {   // just count
            // In just-count mode the locale comes from selectedIndex, but currentValues is not
            // chosen again here. The caller must run selectValueTable for totals in the new
            // currency.
            localeIndex = selectedIndex;
            Ergebnisse[4] = computeCoinTotal();
            formatAmount(findViewById(R.id.buttfertig), Ergebnisse[4]);
        } else {
            try {   // display goal header with additional info
                // A null adapter item makes the field access throw NullPointerException, and
                // locale 0 is used instead.
                localeIndex = itemAdapter.getItem(selectedGoalIndex).localeIndex;
            } catch (NullPointerException e10) {
                localeIndex = 0;
            }
            if ((itemAdapter.getItem(selectedGoalIndex)) != null) {
                if (itemAdapter.getItem(selectedGoalIndex).goalAmount != null) {
                    // A goal amount text that doesn't parse leaves results[0] at its previous
                    // value; a missing item or a null amount sets it to 0.
                    try {
                        Ergebnisse[0] = Float.parseFloat(itemAdapter.getItem(selectedGoalIndex).goalAmount);
                    } catch (NumberFormatException e) {

                    }
                } else {
                    Ergebnisse[0] = 0;
                }
            } else {
                Ergebnisse[0] = 0;
            }
            // Values counts row 1, the stored counts, with the current table. For example, 4
            // stored at index 6 in valuesEur gives 4.
            totalAmount = 0;
            for (int i = 0; i < 16; i++) {
                totalAmount += counts[1][i] * currentValues[i];
            }
            Ergebnisse[2] = totalAmount;

            Ergebnisse[3] = Ergebnisse[2] + computeCoinTotal();
            // Progress as a fraction of the goal. Goal 100, stored 40 and entered 10 give slot 3 =
            // 50 and slot 1 = 0.5. With a goal of 0, float division gives Infinity, or NaN when
            // the total is also 0.
            Ergebnisse[1] = Ergebnisse[3] / Ergebnisse[0];
            formatAmount(ResullViews[4], Ergebnisse[3]);
            formatAmount(ResullViews[1], Ergebnisse[0]);
            formatAmount(ResullViews[3], Ergebnisse[2]);
            Ergebnisse[4] = computeCoinTotal();
            formatAmount(ResullViews[5], Ergebnisse[4]);
            formatAmount(findViewById(R.id.buttfertig), Ergebnisse[4]);
            // The "+ " prefix is added only for a positive entered total, so zero and negative
            // totals show the bare amount.
            if (Ergebnisse[4] > 0) {
                String txt = ResullViews[5].getText().toString();
                txt = " + " + txt;
                ResullViews[5].setText(txt);
            }   // add plus sign

            // A goal item with hideValues 1 hides its target amount in view 1.
            if (itemAdapter.getItem(selectedGoalIndex).hideValues == 1) {
                ResullViews[1].setText("");
                ResullViews[2].setText("");
            }
            // 0.5 becomes 50, and the progress bar animates to it over one second, slowing as it
            // ends.
            int intpercent = (int) (Ergebnisse[1] * 100);
            final ObjectAnimator animation = ObjectAnimator.ofInt(findViewById(R.id.progressBarArbeite), "progress", intpercent);
            animation.setDuration(1000);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.start();
        }
        TextView t = ResullViews[2];
        Float ergebnistProzent = Ergebnisse[1];
        // The percent pattern multiplies by 100 and keeps up to two decimals, so 0.5 gives "50%"
        // and 0.12345 gives "12.35%".
        DecimalFormat df = new DecimalFormat("#.##%");
        String prozent = df.format(ergebnistProzent);
        t.setText(prozent);

    }


    /**
     * Setting resource 0 removes the picture from each of the eight image buttons in grid rows 0
     * and 1.
     */
    public final void clearImages() {
        for (int a = 0; a < 8; a++) {
            (getImageButtons()[a]).setImageResource(0);
        }
    }


    /**
     * Cells 0 through 14 get the theme's selectable-item drawable as foreground, only on API 23
     * and up, because setForeground needs it there. A new drawable is resolved for each cell.
     */
    public final void setupCellInteractions() {        for (int u = 0; u < 15; u++) {

            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            Drawable drawable = getResources().getDrawable(typedValue.resourceId, getTheme());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { getCellViews()[u].setForeground(drawable);
            }
        }        for (int i8 = 0; i8 < 12; i8++) {setupCellListeners(i8);  }

        // Cell 12, the sign cell, gets only a click listener. Cells 0–11 and 13–15 get the
        // click-plus-hold listeners from setupCellListeners.
        getCellViews()[12].setOnClickListener(new MainClickListener(this, 17));        for (int i9 = 13; i9 < 16; i9++) {            setupCellListeners(i9);
        }


    }

    /**
     * Shows both rows for every cell: the stored count from row 1 in the stock text and the
     * entered count from row 0 in the add text. Zeros are shown as empty. The sign cell then gets
     * its sign text back and an empty stock text.
     */
    public final void updateCountView() {
        for (int i = 0; i < 4; i++) { for (int q = 0; q < 4; q++) {
                if (counts[1][(q * 4) + i] != 0) { (getStockTextView(i, q)).setText(String.valueOf(counts[1][(q * 4) + i]));                } else {  (getStockTextView(i, q)).setText("");                  }     if (counts[0][(q * 4) + i] != 0) { (getAddTextView(i, q)).setText(String.valueOf(counts[0][(q * 4) + i]));        } else {(getAddTextView(i, q)).setText("");  }
            }
        }
        if(signMode==1) {
            (getAddTextView(0, 3)).setText("+  ");  }else{ (getAddTextView(0, 3)).setText("--  ");}
        (getStockTextView(0, 3)).setText("");    }  // to display add / stock

    /**
     * Shows entered counts from row 0 in the add texts. Stock texts are only cleared where row 1
     * is zero; non-zero stock texts keep whatever they showed before.
     */
    public final void updateValueView() {
        for (int i = 0; i < 4; i++) { for (int q = 0; q < 4; q++) {
                if (counts[0][(q * 4) + i] != 0) { (getAddTextView(i, q)).setText(String.valueOf(counts[0][(q * 4) + i]));        } else {(getAddTextView(i, q)).setText("");  }if (counts[1][(q * 4) + i] != 0) {        } else {  (getStockTextView(i, q)).setText("");         }
            }
        }
    }

    /**
     * Fills the goal dialog's currency spinner from the given layout with the same entries as the
     * just-count spinner. Spinner position i maps to locales[i], and the listener gets mode 0
     * instead of 1.
     */
    public final void setupSpinner(View layout) {
        Spinner spinnerCountry = layout.findViewById(R.id.spinner);
        ArrayList<String> countries = new ArrayList<>();
        countries.add(0, locales[0].getDisplayCountry() + " " + getCurrencyCode(0));
        countries.add(0 + 1, getCurrencyCode(0 + 1));
        for (int a = 2; a < locales.length - 1; a++) {
            countries.add(a, locales[a].getDisplayCountry() + " " + getCurrencyCode(a));
        }

        ArrayAdapter<String> countriesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, countries);
        countriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCountry.setAdapter(countriesAdapter);

        spinnerCountry.setOnItemSelectedListener(new SpinnerSelectionListener(this, countries, 0));

    }     // currency spinner


    /**
     * Empties the eight label views in grid rows 2 and 3.
     */
    public final void clearLabels() {
        for (int a = 0; a < 8; a++) {
            (getInfoTextViews()[a]).setText("");
        }
    }


    /**
     * Looks up a cell in the tablemuze table: index2 picks the row and index picks the column.
     * Inside the cell it finds the top edit field. Each call walks the layout again.
     */
    public final EditText getInputField(int index, int index2) {
        View valueCountEditText = ((TableLayout) findViewById(R.id.tablemuze)  ).getChildAt(index2);
        valueCountEditText = ((TableRow) valueCountEditText).getChildAt(index);
        return  valueCountEditText.findViewById(R.id.editText16Top);
    }

    public final TextView getAddTextView(int i, int i2) {
        View addTextView = ((TableLayout) findViewById(R.id.tablemuze)  ).getChildAt(i2);
        addTextView = ((TableRow) addTextView).getChildAt(i);
        return  addTextView.findViewById(R.id.add);
    }

    public final TextView getStockTextView(int i, int i2) {
        View valueCountTextView = ((TableLayout) findViewById(R.id.tablemuze)).getChildAt(i2);
        valueCountTextView = ((TableRow) valueCountTextView).getChildAt(i);
        return  valueCountTextView.findViewById(R.id.stock);
    }

    /**
     * Starts DatabaseTask mode 1 for the selected goal's id, then reloads the goal list.
     */
    public final void saveCountUpdate() {
        int itemid = itemAdapter.getItem(selectedGoalIndex).id;
        new DatabaseTask(database.dataItemDao(), itemid, 1).execute(new Item[0]);
        reloadItems();
    }

    /**
     * Same cell lookup as getInputField, but it returns the cell's editText16 field rather than
     * editText16Top.
     */
    public final EditText getSecondInputField(int i, int i2) {
        View inputField = ((TableLayout) findViewById(R.id.tablemuze)).getChildAt(i2);
        inputField = ((TableRow) inputField).getChildAt(i);
        return  inputField.findViewById(R.id.editText16);
    }

    public final TextView getValueTextView(int i, int i2) {
        View valueTextView = ((TableLayout) findViewById(R.id.tablemuze)  ).getChildAt(i2);
        valueTextView = ((TableRow) valueTextView).getChildAt(i);
        return  valueTextView.findViewById(R.id.textView16);
    }

    /**
     * Order is row 2 columns 0–3, then row 3 columns 0–3, matching the eight entries of a label
     * array.
     */
    public final TextView[] getInfoTextViews() {
        return new TextView[]{getLabelView(0), getLabelView(1), getLabelView(2), getLabelView(3), getBottomLabel(0), getBottomLabel(1), getBottomLabel(2), getBottomLabel(3)};
    }

    /**
     * Order is row 0 columns 0–3, then row 1 columns 0–3, matching the eight entries of an image
     * array.
     */
    public final ImageButton[] getImageButtons() {
        return new ImageButton[]{getTopImage(0), getTopImage(1), getTopImage(2), getTopImage(3), getMiddleImage(0), getMiddleImage(1), getMiddleImage(2), getMiddleImage(3)};
    }

    public final View getCellView(int i, int i2) {
        View cellView = ((TableLayout) findViewById(R.id.tablemuze) ).getChildAt(i2);
        return  ((TableRow) cellView).getChildAt(i);
    }

    /**
     * Every grid row holds four cells, so i runs from 0 to 3 in all these per-row getters.
     */
    public final ImageButton getTopImage(int i) {
        View imageButtonTop = ((TableLayout) findViewById(R.id.tablemuze) ).getChildAt(0);
        imageButtonTop = ((TableRow) imageButtonTop).getChildAt(i);
        return  imageButtonTop.findViewById(R.id.image);
    }

    public final ImageButton getMiddleImage(int i) {
        View imageButtonMiddle = ((TableLayout) findViewById(R.id.tablemuze) ).getChildAt(1);
        imageButtonMiddle = ((TableRow) imageButtonMiddle).getChildAt(i);
        return  imageButtonMiddle.findViewById(R.id.image);
    }

    public final TextView getLabelView(int i) {
        View textView16Label = ((TableLayout) findViewById(R.id.tablemuze)  ).getChildAt(2);
        textView16Label = ((TableRow) textView16Label).getChildAt(i);
        return  textView16Label.findViewById(R.id.image);
    }

    public final TextView getBottomLabel(int i) {
        View textViewBottomLabel = ((TableLayout) findViewById(R.id.tablemuze) ).getChildAt(3);
        textViewBottomLabel = ((TableRow) textViewBottomLabel).getChildAt(i);
        return  textViewBottomLabel.findViewById(R.id.image);
    }
    /**
     * Reloads the goal items. The ReloadCallback gets this activity, and the callback, not this
     * method, updates the list.
     */
    public final void reloadItems() {
        new LoadTask( database.dataItemDao(), new ReloadCallback(this) ).execute(new Void[0]);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().getDecorView();
        setContentView(R.layout.activity_main);
        // Keeps the display on while this activity is open; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        AdsInitListener initListener = new AdsInitListener();
        AdsManager adsManager = AdsManager.getInstance();
        // only the first caller starts the ads SDK; later callers just queue their listener
        boolean startInit = false;
        // The lock makes checking and setting initializing a single step. A caller that finds
        // initialization done only asks for the current status and doesn't add its listener.
        synchronized (adsManager.lock) {
            if (adsManager.initializing) {
                adsManager.listeners.add(initListener);
            } else if (!adsManager.initialized) {
                adsManager.initializing = true;
                adsManager.listeners.add(initListener);
                startInit = true;
            } else {
                adsManager.currentStatus();
            }
        }
        // The init work runs outside the lock, so other callers can still queue listeners while it
        // proceeds. settingsLock covers the service calls and the read of requestSettings.
        if (startInit) {
            synchronized (adsManager.settingsLock) {
                try {
                    adsManager.ensureService(this);
                    adsManager.service.registerInitCallback(new InitCallback(adsManager));
                    adsManager.service.registerAdapterSource(new AdapterSource());
                    RequestSettings settings = adsManager.requestSettings;
                    if (settings.firstSetting != -1 || settings.secondSetting != -1) {
                        try {
                            adsManager.service.applyRequestConfiguration(new RequestConfigurationParcel(settings));
                        } catch (RemoteException e) {
                            AdsLog.error("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    AdsLog.warning("MobileAdsSettingManager initialization failed", e);
                }
                // Flag defaults are loaded before the two flag reads below, which decide whether
                // setup runs on one of two background executors or right here.
                FlagDefaults.load(this);
                if (InitFlag.background.get() && ClientFlags.instance.reader.getValue(FlagDefaults.INIT_ON_BACKGROUND_THREAD)) {
                    AdsLog.info("Initializing on bg thread");
                    AdExecutors.background.execute(new InitRunnable(adsManager, this, 0));
                } else if (InitFlag.alternateBackground.get() && ClientFlags.instance.reader.getValue(FlagDefaults.INIT_ON_BACKGROUND_THREAD)) {
                    AdExecutors.alternateBackground.execute(new InitRunnable(adsManager, this, 1));
                } else {
                    AdsLog.info("Initializing on calling thread");
                    adsManager.initializeNow(this);
                }
            }
        }
        // The banner request is sent whether or not initialization above has finished.
        AdViewBase adView = findViewById(R.id.adView);
        MultiCallback adListener = new MultiCallback(16);
        AdRequestData adRequest = new AdRequestData(adListener);
        adView.loadRequest(adRequest);
        // Das Set implementiert die Auswahl einzigartiger Ländernamen
        Set<String> uniqueCountries = new HashSet<>();
        // Verwende TreeSet für die Sortierung
        Set<Locale> sortedLocales = new TreeSet<>(new LocaleComparator(2));
        // Filtere die Locale-Einträge
        for (Locale locale : countryLocales) {
            String country = locale.getCountry();
            if (!country.isEmpty() && !uniqueCountries.contains(country)) {
                uniqueCountries.add(country);
                // Erstelle ein Locale mit leerem Sprachcode
                sortedLocales.add(new Locale("", country));
            }
        }
        // Konvertiere das sortierte Set zurück in ein Array
        locales = sortedLocales.toArray(new Locale[0]);
        // Sorts the country list in place, so countryLocales keeps the new order for later use.
        Arrays.sort(countryLocales, new CountryComparator(2,this));
        // The first four entries are fixed: index 0 is the device default, then France, US and UK.
        // Stored indexes 1–3 therefore always mean these three currencies.
        Locale[] addLocales = {Locale.getDefault(), Locale.FRANCE, Locale.US, Locale.UK};
        Locale[] combinedLocales = new Locale[addLocales.length + countryLocales.length];
        System.arraycopy(addLocales, 0, combinedLocales, 0, addLocales.length);
        System.arraycopy(countryLocales, 0, combinedLocales, addLocales.length, countryLocales.length);
        locales = combinedLocales;
       // Order matters: selectValueTable takes the first pair whose code matches, so a code that
       // is added again later doesn't change the lookup.
       valueTables.add(new Pair<>("EUR", valuesEur));
      valueTables.add(new Pair<>("USD", valuesUsd));  valueTables.add(new Pair<>("BRL", valuesBrl));  valueTables.add(new Pair<>("ERN", valuesBrl));    valueTables.add(new Pair<>("LRD", valuesBrl));    valueTables.add(new Pair<>("BWP", valuesBrl));    valueTables.add(new Pair<>("NAD", valuesBrl));   valueTables.add(new Pair<>("LSL", valuesBrl));
        valueTables.add(new Pair<>("GMD", valuesGmd));   valueTables.add(new Pair<>("INR", valuesInr));    valueTables.add(new Pair<>("NGN", valuesInr));     valueTables.add(new Pair<>("MZN", valuesInr));       valueTables.add(new Pair<>("KES", valuesKes));    valueTables.add(new Pair<>("GBP", valuesGbp));   valueTables.add(new Pair<>("NOK", valuesNok));    valueTables.add(new Pair<>("DKK", valuesDkk));    valueTables.add(new Pair<>("SEK", valuesSek));    valueTables.add(new Pair<>("SRD", valuesSrd));
       valueTables.add(new Pair<>("CHF", valuesChf));      valueTables.add(new Pair<>("MXN", valuesChf));      valueTables.add(new Pair<>("BND", valuesChf));    valueTables.add(new Pair<>("PLN", valuesPln));    valueTables.add(new Pair<>("TND", valuesPln));    valueTables.add(new Pair<>("SSP", valuesPln));     valueTables.add(new Pair<>("CZK", valuesCzk));     valueTables.add(new Pair<>("NPR", valuesCzk));     valueTables.add(new Pair<>("RUB", valuesCzk));
       valueTables.add(new Pair<>("LKR", valuesCzk));     valueTables.add(new Pair<>("UYU", valuesCzk));     valueTables.add(new Pair<>("GYD", valuesCzk));     valueTables.add(new Pair<>("HTG", valuesCzk));     valueTables.add(new Pair<>("KGS", valuesCzk));
        valueTables.add(new Pair<>("MWK", valuesCzk));   valueTables.add(new Pair<>("HUF", valuesHuf));    valueTables.add(new Pair<>("TRY", valuesTry));    valueTables.add(new Pair<>("GEL", valuesGel));  valueTables.add(new Pair<>("CAD", valuesCad));      valueTables.add(new Pair<>("TTD", valuesCad));     valueTables.add(new Pair<>("JPY", valuesJpy));
        valueTables.add(new Pair<>("ZAR", valuesPln));   valueTables.add(new Pair<>("UAH", valuesPln));  valueTables.add(new Pair<>("TJS", valuesPln));  valueTables.add(new Pair<>("AZN", valuesPln));
        valueTables.add(new Pair<>("ILS", valuesPln));  valueTables.add(new Pair<>("PEN", valuesPln)); valueTables.add(new Pair<>("BOB", valuesPln)); valueTables.add(new Pair<>("SRD", valuesPln));
        valueTables.add(new Pair<>("HNL", valuesPln));
        valueTables.add(new Pair<>("TMT", valuesPln));
        valueTables.add(new Pair<>("ILS", valuesPln));
        valueTables.add(new Pair<>("OMR", valuesPln));
        valueTables.add(new Pair<>("BYN", valuesPln));
        valueTables.add(new Pair<>("SDG", valuesPln));
        valueTables.add(new Pair<>("MAD", valuesPln));
        valueTables.add(new Pair<>("GHS", valuesPln));
        valueTables.add(new Pair<>("ZMW", valuesZmw));
        valueTables.add(new Pair<>("LYD", valuesPln));
        valueTables.add(new Pair<>("SZL", valuesPln));
        valueTables.add(new Pair<>("STN", valuesPln));
        valueTables.add(new Pair<>("PGK", valuesPln));
        valueTables.add(new Pair<>("FJD", valuesPln));
        valueTables.add(new Pair<>("SBD", valuesPln));
        valueTables.add(new Pair<>("WST",valuesPln));
        valueTables.add(new Pair<>("KID", valuesPln));
        valueTables.add(new Pair<>("EGP", valuesEgp));
        valueTables.add(new Pair<>("XCD", valuesEgp));
        valueTables.add(new Pair<>("JOD", valuesEgp));
        valueTables.add(new Pair<>("GTQ", valuesEgp));
        valueTables.add(new Pair<>("CUP", valuesEgp));
        valueTables.add(new Pair<>("NIO", valuesEgp));
        valueTables.add(new Pair<>("KWD", valuesEgp));
        valueTables.add(new Pair<>("BHD", valuesEgp));
        valueTables.add(new Pair<>("ETB", valuesEgp));
        valueTables.add(new Pair<>("KRW", valuesKrw));
        valueTables.add(new Pair<>("SAR", valuesSar));
        valueTables.add(new Pair<>("AED", valuesAed));
        valueTables.add(new Pair<>("PHP", valuesPhp));
        valueTables.add(new Pair<>("BDT", valuesPhp));
        valueTables.add(new Pair<>("PKR", valuesPhp));
        valueTables.add(new Pair<>("ALL", valuesAll));
        valueTables.add(new Pair<>("SYP", valuesAll));
        valueTables.add(new Pair<>("PKR", valuesAll));
        valueTables.add(new Pair<>("DZD", valuesAll));
        valueTables.add(new Pair<>("THB", valuesAll));
        valueTables.add(new Pair<>("ISK", valuesAll));
        valueTables.add(new Pair<>("MKD", valuesAll));
        valueTables.add(new Pair<>("TZS", valuesAll));
        valueTables.add(new Pair<>("AOA", valuesAll));
        valueTables.add(new Pair<>("AOA", valuesAll));
        valueTables.add(new Pair<>("MRU", valuesAll));
        valueTables.add(new Pair<>("DJF", valuesAll));
        valueTables.add(new Pair<>("KMF", valuesAll));
        valueTables.add(new Pair<>("CVE", valuesAll));
        valueTables.add(new Pair<>("VUV", valuesAll));
        valueTables.add(new Pair<>("XOF", valuesXof));
        valueTables.add(new Pair<>("XAF", valuesXof));
        valueTables.add(new Pair<>("DOP", valuesXof));
        valueTables.add(new Pair<>("CRC", valuesXof));
        valueTables.add(new Pair<>("UZS", valuesUzs));
        valueTables.add(new Pair<>("IDR", valuesUzs));
        valueTables.add(new Pair<>("LBP", valuesUzs));
        valueTables.add(new Pair<>("IQD", valuesIqd));
        valueTables.add(new Pair<>("KHR", valuesUzs));
        valueTables.add(new Pair<>("IRR", valuesUzs));
        valueTables.add(new Pair<>("VND", valuesUzs));
        valueTables.add(new Pair<>("MMK", valuesMmk));
        valueTables.add(new Pair<>("KHR", valuesUzs));
        valueTables.add(new Pair<>("LAK", valuesUzs));
        valueTables.add(new Pair<>("COP", valuesUzs));
        valueTables.add(new Pair<>("VES", valuesUzs));
        valueTables.add(new Pair<>("PYG", valuesUzs));
        valueTables.add(new Pair<>("MMK", valuesMmk));
        valueTables.add(new Pair<>("IQD", valuesIqd));
        valueTables.add(new Pair<>("AFN", valuesAfn));
        valueTables.add(new Pair<>("BTN", valuesAfn));
        valueTables.add(new Pair<>("MVR", valuesAfn));
        valueTables.add(new Pair<>("MDL", valuesAfn));
        valueTables.add(new Pair<>("MUR", valuesMur));
        valueTables.add(new Pair<>("SCR", valuesMur));
        valueTables.add(new Pair<>("SVC", valuesSvc));
        valueTables.add(new Pair<>("KZT", valuesKzt));
        valueTables.add(new Pair<>("ARS", valuesKzt));
        valueTables.add(new Pair<>("CLP", valuesKzt));
        valueTables.add(new Pair<>("MNT", valuesKzt));
        valueTables.add(new Pair<>("UGX", valuesKzt));
        valueTables.add(new Pair<>("SOS", valuesKzt));
        valueTables.add(new Pair<>("GNF", valuesKzt));
        valueTables.add(new Pair<>("RWF", valuesKzt));
        valueTables.add(new Pair<>("SLL", valuesKzt));
        valueTables.add(new Pair<>("AMD", valuesAmd));
        valueTables.add(new Pair<>("CDF", valuesAmd));
        valueTables.add(new Pair<>("MGA", valuesAmd));
        valueTables.add(new Pair<>("BIF", valuesAmd));
        // Only these three codes switch updateValueGrid to pictures and labels; every other
        // currency shows formatted numbers.
        imageTables.add(new Pair<>("EUR", imagesEur));
        imageTables.add(new Pair<>("USD", imagesUsd));
        imageTables.add(new Pair<>("GBP", imagesGbp));
        findViewById(R.id.goal).setOnClickListener(new MainClickListener(this, 9));
        findViewById(R.id.list).setOnClickListener(new MainClickListener(this, 18));
        findViewById(R.id.justcount).setOnClickListener(new MainClickListener(this, 20));
        findViewById(R.id.koperSeit1).setOnClickListener(new MainClickListener(this, 21));
        vibrationSwitch = findViewById(R.id.vibrationSwitch);
        TextView textViewgoalMengeFinal = findViewById(R.id.zielviele);
        TextView textViewgoalText = findViewById(R.id.zieltitle);
        TextView textViewgoalPercent = findViewById(R.id.zielpercent);
        TextView textViewgoalMengeGezählt = findViewById(R.id.zielsum);
        TextView textViewgoalMengeGezähltdiff = findViewById(R.id.textStockNandern);
        TextView paraandaa = findViewById(R.id.paraandaa);
        // Fixed slot meaning used elsewhere: 0 goal title, 1 goal amount, 2 percent, 3 stored
        // total, 4 stored plus entered, 5 entered total.
        resultViews[0] = textViewgoalMengeFinal;        resultViews[1] = textViewgoalText;        resultViews[2] = textViewgoalPercent;        resultViews[3] = textViewgoalMengeGezählt;
        resultViews[4] = textViewgoalMengeGezähltdiff;        resultViews[5] = paraandaa;
        Context applicationContext = getApplicationContext();
        // The database object is stored in a static field, so the tasks started before and after
        // this line all share this one instance.
        database = (AppDatabase) new DatabaseBuilder(applicationContext, AppDatabase.class, "app-database").build();
        mainListView = findViewById(R.id.listview);
        // A blank footer view is added and marked selectable, so the list ends with an extra row
        // after the goals.
        mainListView.addFooterView(new View(MainActivity.this), null, true);
        // The list loads before the first-run goals below are inserted; each saveNewGoal starts
        // its own reload afterwards.
        reloadItems();
        // Picks the value table for the startup localeIndex, so the grid and totals have a table
        // before any mode is shown.
        selectValueTable();  //  get the values
           // first time
        if (getPreferences(Context.MODE_PRIVATE).getBoolean("first_time", true)) {
            goalAmount = 100;
            itemName = "My savings \uD83D\uDCB0\uD83D\uDCB0\uD83D\uDCB0";
            hideValues = 0;
            newGoalLocaleIndex = 0;
            saveNewGoal();

            goalAmount = 10;
            itemName = "New Phone ☎☎☎";
            hideValues = 0;
            newGoalLocaleIndex = 0;
            saveNewGoal();

            goalAmount = 500;
            itemName = "Gifts \uD83C\uDF81\uD83C\uDF81\uD83C\uDF81";
            hideValues = 0;
            newGoalLocaleIndex = 0;
            saveNewGoal();

            goalAmount = 200;
            itemName = "Trips ✈✈✈";
            hideValues = 0;
            newGoalLocaleIndex = 0;
            saveNewGoal();

            goalAmount = 200;
            itemName = "House \uD83C\uDFE1\uD83C\uDFE1\uD83C\uDFE1";
            hideValues = 0;
            newGoalLocaleIndex = 0;
            saveNewGoal();

            SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();

            editor.putBoolean("first_time", false);

            editor.apply();
        }

        mainListView.setOnItemClickListener(new ItemClickHandler(this,2));
        mainListView.setOnItemLongClickListener(new ItemLongClickListener(this));


        findViewById(R.id.zuruck).setOnClickListener(new MainClickListener(this, 22));
        findViewById(R.id.goalsavinng).setOnClickListener(new MainClickListener(this, 23));
        findViewById(R.id.andern).setOnClickListener(new MainClickListener(this, 24));
        findViewById(R.id.save).setOnClickListener(new MainClickListener(this, 0));
        findViewById(R.id.paraandaa).setOnClickListener(new MainClickListener(this, 1));
        Button usdextra = findViewById(R.id.buttUsd);
        Locale usLocale = Locale.US;
        Currency currency = Currency.getInstance(usLocale);
        usdextra.setOnClickListener(new MainClickListener(this, 11));
        usdextra.setText(usLocale.getDisplayCountry() + " " + currency.getDisplayName() + " " + currency.getSymbol());
        Button eurextra = findViewById(R.id.buttEur);
        Locale franceLocale = Locale.FRANCE;
        Currency euro = Currency.getInstance(franceLocale);
        eurextra.setOnClickListener(new MainClickListener(this, 12));
        eurextra.setText(euro.getDisplayName() + " " + euro.getSymbol());
        Button gbpextra = findViewById(R.id.buttGbp);
        Locale ukLocale = Locale.UK;
        Currency pound = Currency.getInstance(ukLocale);
        gbpextra.setOnClickListener(new MainClickListener(this, 13));
        gbpextra.setText(ukLocale.getDisplayCountry() + " " + pound.getDisplayName() + " " + pound.getSymbol());
        Button currencyButton = findViewById(R.id.buttSolo);
        // locales[0] is the device default. A default with no country is paired with FR so that
        // Currency.getInstance accepts it.
        Locale picklocale = locales[0];
        if (picklocale.getCountry().isEmpty()) {
            // without a country fall back to France
            picklocale = new Locale(picklocale.getLanguage(), "FR");
        }

        // A country the currency API rejects also falls back to France.
        try {
            currency = Currency.getInstance(picklocale);
        } catch (IllegalArgumentException e) {
            // fall back to France
            picklocale = Locale.FRANCE;
            currency = Currency.getInstance(picklocale);
        }

        currencyButton.setOnClickListener(new MainClickListener(this, 14));
        currencyButton.setText(picklocale.getDisplayCountry() + " " + currency.getDisplayName() + " " + currency.getSymbol());
        findViewById(R.id.buttZero).setOnClickListener(new MainClickListener(this, 2));
        // The vibration switch starts checked on every launch; its state is not restored from
        // preferences here.
        vibrationSwitch.setChecked(true);
        vibrationSwitch.setOnClickListener(new MainClickListener(this, 3));
        // The flag defaults to true, so a fresh install opens in just-count mode.
        boolean isjust = getPreferences(Context.MODE_PRIVATE).getBoolean("isjust", true);
        if(isjust){
            showJustCountMode();
            }
        findViewById(R.id.buttfertig).setOnClickListener(new MainClickListener(this, 15));
        findViewById(R.id.buttMore).setOnClickListener(new MainClickListener(this, 16));
        findViewById(R.id.buttADD).setOnClickListener(new MainClickListener(this, 4));
        findViewById(R.id.buttSaveMine).setOnClickListener(new MainClickListener(this, 5));
        findViewById(R.id.buttEizuCoin).setOnClickListener(new MainClickListener(this, 6));
        findViewById(R.id.buttEditSum).setOnClickListener(new MainClickListener(this, 7));
        findViewById(R.id.buttYes).setOnClickListener(new MainClickListener(this, 8));
        findViewById(R.id.buttNo).setOnClickListener(new MainClickListener(this, 10));
        // Runs last, after mode setup, so the grid's edit fields are shown and filled from counts
        // row 0.
        setupInputFields();
    }


    /**
     * A null view does nothing. Focus is cleared before the keyboard is hidden from that view's
     * window.
     */
    public final void hideKeyboard(View view) {
        if (view != null) {
            view.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }


    /**
     * Back only hides the keyboard and the zweiseite panel. Because super is not called, the
     * activity is not finished by the back key.
     */
    @Override
    public final void onBackPressed() {
        hideKeyboard(getCurrentFocus());
        findViewById(R.id.zweiseite).setVisibility(View.GONE);
    }

    /**
     * Logs the new total for goal key as a spent entry. The day is stored as an eight-digit
     * yyyyMMdd integer and the amount in cents, rounded: 0.29 → 29.
     */
    public final void saveSpentEntry(int key) {
        Item item = new Item();
        Date date = new Date();
        int intzeit = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(date));
        item.date = intzeit;
        item.goalId = key;
        // results[4] must already hold the entered total, as updateResults leaves it, when this is
        // called.
        item.amountCents = Math.round(results[4]*100);
        item.count0 = 1;
        item.entryType = 1;
        // The insert and the reload are started one after the other, so this method does not
        // guarantee that the reload sees the new row.
        new InsertTask(database.dataItemDao()).execute(new Item[] { item });
        reloadItems();
    }

    /**
     * Inserts a goal from goalAmount, itemName, hideValues and newGoalLocaleIndex, so callers set
     * all four first. A whole amount is stored without decimals: 100f becomes "100", while 12.5f
     * stays "12.5".
     */
    public final void saveNewGoal() {
        Item item = new Item(); Float finalZiel = goalAmount;
        String amountText;
        if (finalZiel == finalZiel.intValue()) {
            amountText = String.valueOf(finalZiel.intValue());
        } else {
            amountText =  String.valueOf(finalZiel);
        }
        item.name =itemName;  item.goalAmount=amountText ;
        item.hideValues = hideValues;    item.count0 = 0; item.count1 = 0; item.count2 = 0;
        item.localeIndex = newGoalLocaleIndex;
        new InsertTask(database.dataItemDao()).execute(item);
        reloadItems();
    }

    /**
     * Does nothing when the switch is off or the device has no vibrator. API 31 and up gets the
     * vibrator through VibratorManager, and API 26 and up uses a VibrationEffect. Each tap gives a
     * single 60 ms pulse.
     */
    public final void vibrateIfEnabled() {
        if (vibrationSwitch.isChecked()) {
            Vibrator vibrator;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                vibrator = ((VibratorManager) getSystemService(VIBRATOR_MANAGER_SERVICE)).getDefaultVibrator();
            } else {
                vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            }

            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(60, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(60);
                }
            }
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    // Clears the keep-screen-on flag set in onCreate.
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }



}
