package com.tools.screenshot.home;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.ads.nativead.NativeAdBase;
import com.tools.screenshot.ads.pubnative.PubnativeAdRequester;
import com.tools.screenshot.ui.bottomsheet.BaseBottomSheetDialog;

import net.pubnative.library.request.PubnativeRequest;
import net.pubnative.library.request.model.PubnativeAdModel;

import java.util.List;

/**
 * Bottom sheet that loads one Pubnative native ad into its views; it closes again when no ad
 * comes back.
 */
public class PubnativeAdBottomSheet extends BaseBottomSheetDialog {

    private PubnativeAdRequester adRequester;

    @Override
    protected int getLayoutId() {
        return R.layout.bottom_sheet_native_ad;
    }

    @Override
    protected void setupView(final View contentView) {
        final View nativeAdView = contentView.findViewById(R.id.native_ad);
        adRequester = new PubnativeAdRequester(getContext(), "YOUR_PUBNATIVE_APP_TOKEN");
        adRequester.load(new PubnativeRequest.Listener() {
            @Override
            public void onPubnativeRequestSuccess(PubnativeRequest request, List<PubnativeAdModel> ads) {
                adRequester.bindView(new NativeAdBase() {
                    @Override
                    public TextView getHeadlineView() {
                        return (TextView) nativeAdView.findViewById(R.id.native_ad_title);
                    }

                    @Override
                    public TextView getTitleView() {
                        return (TextView) nativeAdView.findViewById(R.id.native_ad_body);
                    }

                    @Override
                    public TextView getCallToActionView() {
                        return (TextView) nativeAdView.findViewById(R.id.native_ad_call_to_action);
                    }

                    @Override
                    public ImageView getIconView() {
                        return (ImageView) nativeAdView.findViewById(R.id.native_ad_icon);
                    }

                    @Override
                    public ImageView getAdChoicesIconView() {
                        return (ImageView) nativeAdView.findViewById(R.id.native_ad_choices_icon);
                    }

                    @Override
                    public View getAdView() {
                        return nativeAdView;
                    }
                });
            }

            @Override
            public void onPubnativeRequestFailed(PubnativeRequest request, Exception ex) {
                // The answer can come after the sheet is gone; an empty sheet is closed otherwise.
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    @Override
    protected void onSheetHidden() {

    }

    /**
     * Runs for every way the sheet closes, so tracking of a shown ad always stops.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        adRequester.stop();
    }
}
