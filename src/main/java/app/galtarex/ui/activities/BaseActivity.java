package app.galtarex.ui.activities;

import ab.galtarex.ui.rating.LanguagePicker;
import ab.galtarex.utils.ThemeUtils;
import app.galtarex.IdResources;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import java.util.Locale;

/**
 * Applies the saved theme and language before anything is inflated, and makes the layout's
 * toolbar the support action bar once the content view is set.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Null until setContentView has run, and stays null when the layout has no toolbar.
     */
    protected ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtils.applyTheme(this);
        applySavedLocale();
        super.onCreate(savedInstanceState);
    }

    private void applySavedLocale() {
        Locale locale = new Locale(LanguagePicker.getSavedLocale(this));
        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        Toolbar toolbar = (Toolbar) findViewById(IdResources.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        actionBar = getSupportActionBar();
        setupActionBar();
    }

    /**
     * Runs right after the content view is set; subclasses call super and then use actionBar.
     */
    protected void setupActionBar() {
    }
}
