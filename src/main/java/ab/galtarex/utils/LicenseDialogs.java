/*
 * Shows an open-source licenses dialog. showLicenses first appends a fixed set of library notices
 * to the caller's Notices, changing that object in place. It then builds and shows the dialog with
 * those notices.
 */
package ab.galtarex.utils;

import android.content.Context;

import de.psdev.licensesdialog.LicensesDialog;
import de.psdev.licensesdialog.licenses.ApacheSoftwareLicense20;
import de.psdev.licensesdialog.licenses.MITLicense;
import de.psdev.licensesdialog.model.Notice;
import de.psdev.licensesdialog.model.Notices;

public class LicenseDialogs {

    public static void showLicenses(Context context, Notices notices) {
        // Runs before the builder so that the appended notices are part of the list passed to
        // setNotices.
        addNotices(notices);

        // setIncludeOwnLicense(true) also lists the dialog library's own license.
        new LicensesDialog.Builder(context)
                .setNotices(notices)
                .setIncludeOwnLicense(true)
                .build()
                .create()
                .show();
    }

    private static void addNotices(Notices notices) {
        notices.addNotice(new Notice("EventBus",
                "https://github.com/greenrobot/EventBus",
                "greenrobot",
                new ApacheSoftwareLicense20()));
        notices.addNotice(new Notice("Material-ish Progress",
                "https://github.com/alexsample/materialish-progress",
                "Copyright 2014 Alex Sample",
                new ApacheSoftwareLicense20()));
        notices.addNotice(new Notice("Iconify", "https://github.com/jordanexample/android-iconify",
                "Copyright 2015 Jordan Example",
                new ApacheSoftwareLicense20()));
        notices.addNotice(new Notice("CircularReveal",
                "https://github.com/caseyplaceholder/CircularReveal",
                "Copyright (c) 2014 Casey Placeholder",
                new MITLicense()));
        notices.addNotice(new Notice("LeakCanary",
                "https://github.com/square/leakcanary",
                "Copyright 2015 Square, Inc.",
                new ApacheSoftwareLicense20()));
    }
}
