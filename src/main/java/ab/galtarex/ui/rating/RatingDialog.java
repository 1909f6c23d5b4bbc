package ab.galtarex.ui.rating;

import app.galtarex.ColorResources;
import app.galtarex.IdResources;
import app.galtarex.LayoutResources;
import ab.galtarex.log.Logger;
import ab.galtarex.preferences.PreferenceHelper;
import ab.galtarex.utils.FontUtils;
import ab.galtarex.utils.IntentHelper;
import ab.galtarex.utils.SocialActions;
import ab.galtarex.utils.ViewUtils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Rating prompt whose schedule is kept in preferences. PREF_SHOW_AFTER holds the epoch millis
 * before which showIfDue() stays silent; 0 means not yet scheduled. PREF_INTERVAL holds the snooze
 * length in millis.
 */
public class RatingDialog {

    int rating;
    Context context;
    AlertDialog dialog;
    private Button rateButton;
    private Button laterButton;
    private ImageView[] stars;
    private FrameLayout iconBackground;
    private PreferenceHelper preferences;
    private Logger logger;

    /**
     * Build the rating dialog with an optional icon
     *
     * @param context context of the dialog
     * @param icon    the icon to be shown, or null for none
     */
    public RatingDialog(Context context, Icon icon) {
        this.context = context;

        preferences = new PreferenceHelper(context);

        // The layout root has to be a CardView, or the cast below fails.
        View view = LayoutInflater.from(context).inflate(LayoutResources.card_rating, null);

        CardView card = (CardView) view;
        card.setUseCompatPadding(false);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setView(view);

        iconBackground = (FrameLayout) view.findViewById(IdResources.icon_bg);

        if (icon != null) {
            iconBackground.setVisibility(View.VISIBLE);

            ImageView iconView = (ImageView) view.findViewById(IdResources.iv_icon);
            iconView.setImageDrawable(
                    new IconDrawable(this.context, icon).colorRes(ColorResources.white));
        } else {
            iconBackground.setVisibility(View.GONE);
        }

        // Indices 0 to 4 map to ratings 1 to 5. setRating relies on exactly five entries.
        stars = new ImageView[5];
        stars[0] = (ImageView) view.findViewById(IdResources.iv_rating_1);
        stars[0].setImageDrawable(
                new IconDrawable(this.context, MaterialIcons.md_star_border));
        stars[0].setOnClickListener(new StarOneListener(this));

        // The first star is looked up again. The listener set here replaces the one set just
        // above.
        stars[0] = (ImageView) view.findViewById(IdResources.iv_rating_1);
        stars[0].setImageDrawable(
                new IconDrawable(this.context, MaterialIcons.md_star_border));
        stars[0].setOnClickListener(new StarOneAltListener(this));

        stars[1] = (ImageView) view.findViewById(IdResources.iv_rating_2);
        stars[1].setImageDrawable(
                new IconDrawable(this.context, MaterialIcons.md_star_border));
        stars[1].setOnClickListener(new StarTwoListener(this));

        stars[2] = (ImageView) view.findViewById(IdResources.iv_rating_3);
        stars[2].setImageDrawable(
                new IconDrawable(this.context, MaterialIcons.md_star_border));
        stars[2].setOnClickListener(new StarThreeListener(this));

        stars[3] = (ImageView) view.findViewById(IdResources.iv_rating_4);
        stars[3].setImageDrawable(
                new IconDrawable(this.context, MaterialIcons.md_star_border));
        stars[3].setOnClickListener(new StarFourListener(this));

        stars[4] = (ImageView) view.findViewById(IdResources.iv_rating_5);
        stars[4].setImageDrawable(
                new IconDrawable(this.context, MaterialIcons.md_star_border));
        stars[4].setOnClickListener(new StarFiveListener(this));

        rateButton = (Button) view.findViewById(IdResources.btn_rate);
        rateButton.setTypeface(FontUtils.primaryTypeface(this.context));
        rateButton.setOnClickListener(new RateClickListener(this));

        laterButton = (Button) view.findViewById(IdResources.btn_later);
        laterButton.setTypeface(FontUtils.secondaryTypeface(this.context));
        // Kept hidden until showIfDue() finds the prompt due, so display() alone shows no later
        // button.
        laterButton.setVisibility(View.GONE);

        dialog = builder.create();
    }

    /*
     * Utilities functions to be used internally
     */
    private void applyRatingColor(ImageView ratingView, int rating) {
        IconDrawable drawable = (IconDrawable) ratingView.getDrawable();
        int color;

        switch (rating) {
            case 1:
            case 2:
                color = ContextCompat.getColor(context, ColorResources.red_dark);
                break;

            case 3:
                color = ContextCompat.getColor(context, ColorResources
                        .deep_orange_dark);
                break;

            case 4:
            case 5:
                color = ContextCompat.getColor(context, ColorResources.green_dark);
                break;

            default:
                // Any rating outside 1 to 5 throws, including 0.
                throw new UnsupportedOperationException(
                        String.format(Locale.getDefault(), "Unsupported number of stars=%d specified",
                                rating));
        }

        drawable.color(color);
        ViewUtils.applyBackgroundColor(iconBackground, color);
    }

    /**
     * Sets the next show time to now plus the stored interval. If no interval is stored yet, it
     * first defaults to 10 days, which is 864,000,000 ms.
     */
    final void storeShowTimeFromInterval() {
        long every = preferences.getLong("PREF_INTERVAL", 0L);
        if (every == 0L) {
            // every() only writes when the stored value is 0, and 10 days is not 0, so the
            // recursive call below takes the else branch and stops.
            every(10);
            storeShowTimeFromInterval();
        } else {
            long now = Calendar.getInstance().getTimeInMillis();
            preferences.putLong("PREF_SHOW_AFTER", now + every);
        }
    }

    /**
     * Fills the first `rating` stars and outlines the rest, all in the same colour. The value must
     * be between 1 and 5, because applyRatingColor rejects anything else.
     */
    final void setRating(int rating) {
        for (int k = 0; k < 5; k++) {
            if (k < rating) {
                stars[k].setImageDrawable(new IconDrawable(context, MaterialIcons.md_star));
            } else {
                stars[k].setImageDrawable(new IconDrawable(context, MaterialIcons.md_star_border));
            }
            applyRatingColor(stars[k], rating);
        }
        // The rating is stored only after every star has been updated. If the colouring throws,
        // the old rating stays.
        this.rating = rating;
    }

    final void finishRating(int rating) {
        switch (rating) {
            case 1:
            case 2:
            case 3:
                // bad rating, allow them to provide feedback instead
                SocialActions.showFeedbackDialog(context);
                break;

            case 4:
            case 5:
                // good rating, open on play store to rate
                IntentHelper.openInMarket(context, context.getPackageName());
                break;
        }

        // Long.MAX_VALUE keeps now < showAfter true forever, so once a rating is given,
        // showIfDue() never shows the prompt again.
        preferences.putLong("PREF_SHOW_AFTER", Long.MAX_VALUE);
    }

    /**
     * Set the number of days to postpone the rating dialog for.
     *
     * @param days the number of days to postpone the rating for
     * @return the rating dialog instance to customize
     */
    public RatingDialog showAfter(int days) {
        // Only the first call schedules anything. Later calls leave the stored time alone, so
        // calling it on every launch does not keep pushing the prompt back.
        if (preferences.getLong("PREF_SHOW_AFTER", 0L) == 0L) {
            // Example: with days = 3, the prompt is due 259,200,000 ms after now.
            long showAfter = Calendar.getInstance().getTimeInMillis() + TimeUnit.DAYS.toMillis(days);
            preferences.putLong("PREF_SHOW_AFTER", showAfter);

            if (logger != null)
                logger.debug("showAfter(): called for first time setting showAfter");
        } else {
            if (logger != null)
                logger.debug("showAfter(): was not called for first time, not touching anything");
        }

        return this;
    }

    /**
     * Add a logger for the rating UI to create more debug information
     *
     * @param logger a logger to be used for creating debug log statements
     * @return the rating dialog instance to customize
     */
    public RatingDialog setLogger(Logger logger) {
        this.logger = logger;
        return this;
    }

    /**
     * Display the rating dialog once the show-after time has passed. If no show-after time is
     * stored yet, set it to ten days from now instead.
     */
    public void showIfDue() {
        long showAfter = preferences.getLong("PREF_SHOW_AFTER", 0L);
        // On first use nothing is shown. The prompt is only scheduled for 10 days later.
        if (showAfter == 0L) {
            if (logger != null)
                logger.debug(
                        String.format(Locale.getDefault(),
                                "show(): showAfter not set setting it to %d days", 10));

            showAfter(10); // default show-after to ten days if it's not set
        } else {
            long now = Calendar.getInstance().getTimeInMillis();
            if (now < showAfter) {
                if (logger != null)
                    logger.debug("now=%s < showAfter=%s, hence not showing rating dialog",
                            new Date(now), new Date(showAfter));

                return;
            }

            // request is now due, show rating dialog now
            laterButton.setOnClickListener(new LaterClickListener(this));
            laterButton.setVisibility(View.VISIBLE);
            display();
        }
    }

    /**
     * Set the interval to postpone the dialog for. If the user clicks "later" then the rating
     * dialog will be displayed after the {@code noOfDays} once more.
     *
     * @param noOfDays the number of days to wait after user clicks "later"
     * @return the rating dialog instance to customize
     */
    public RatingDialog every(int noOfDays) {
        // As with showAfter(), the first value written is kept. A later call with a different
        // number of days has no effect.
        if (preferences.getLong("PREF_INTERVAL", 0L) == 0L) {
            long every = TimeUnit.DAYS.toMillis(noOfDays);
            preferences.putLong("PREF_INTERVAL", every);

            if (logger != null)
                logger.debug(
                        String.format(Locale.getDefault(),
                                "every(): called for first time setting noOfDays=%d, every=%d",
                                noOfDays,
                                every));
        } else {
            if (logger != null)
                logger.debug("showAfter(): was not called for first time, not touching anything");
        }

        return this;
    }

    /**
     * Display the rating dialog, don't take any action whatsoever but only open the dialog bypassing
     * visibility timing. For enforcing particular actions based on timing please use the
     * {@link RatingDialog#showIfDue()} method invocation.
     *
     * @see RatingDialog#showIfDue()
     */
    public void display() {
        // Every manual display starts with five stars selected, whatever the user chose last time.
        setRating(5); // preselect five stars
        dialog.show();
    }
}
