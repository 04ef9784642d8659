/*
 * Native ad listener that renders the activity's current Facebook native ad once it loads. It
 * inflates the ad layout into the activity's ad container, adds an AdChoices view and fills the
 * title, body, social context, call-to-action and sponsored label from the ad. It then registers
 * the layout for interaction. The activity's ad and layout fields are read and written only
 * through static accessors on Activity_FirstScreen1, so the activity must hold the ad before this
 * callback runs. Errors are only logged, and the click, impression and media callbacks do nothing.
 */
package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Classic.DSLRCamera.Activity.Activity_FirstScreen1;
import com.Classic.DSLRCamera.R;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class FirstScreenAdListener implements NativeAdListener {

    public final Activity_FirstScreen1 activity; // Activity that shows the native ad

    public FirstScreenAdListener(Activity_FirstScreen1 activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(com.facebook.ads.Ad ad) {
        // Skip loads for an ad the activity no longer holds, for example when the activity's ad is
        // null or has been replaced, so a stale ad is never drawn.
        if (Activity_FirstScreen1.getNativeAd(activity) == null || Activity_FirstScreen1.getNativeAd(activity) != ad) {
            return;
        }
        // Clear any earlier view registration for this ad before new views are bound to it further
        // down.
        Activity_FirstScreen1.getNativeAd(activity).unregisterView();

        Activity_FirstScreen1.setAdLayout1(activity, activity.findViewById(R.id.native_ad_container));
        LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
        // Inflating with attachToRoot false takes layout params from the container without
        // attaching the view; the next line adds it explicitly.
        Activity_FirstScreen1.setAdLayout2(activity, (LinearLayout) inflater.inflate(R.layout.native_ad_layout, Activity_FirstScreen1.getAdLayout1(activity), false));
        Activity_FirstScreen1.getAdLayout1(activity).addView(Activity_FirstScreen1.getAdLayout2(activity));

        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity.getApplicationContext(), Activity_FirstScreen1.getNativeAd(activity), true);
        // Index 0 places the AdChoices view before any children already in its container.
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = Activity_FirstScreen1.getAdLayout2(activity).findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = Activity_FirstScreen1.getAdLayout2(activity).findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = Activity_FirstScreen1.getAdLayout2(activity).findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = Activity_FirstScreen1.getAdLayout2(activity).findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = Activity_FirstScreen1.getAdLayout2(activity).findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = Activity_FirstScreen1.getAdLayout2(activity).findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = Activity_FirstScreen1.getAdLayout2(activity).findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(Activity_FirstScreen1.getNativeAd(activity).getAdvertiserName());
        nativeAdBody.setText(Activity_FirstScreen1.getNativeAd(activity).getAdBodyText());
        nativeAdSocialContext.setText(Activity_FirstScreen1.getNativeAd(activity).getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(Activity_FirstScreen1.getNativeAd(activity).hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(Activity_FirstScreen1.getNativeAd(activity).getAdCallToAction());
        sponsoredLabel.setText(Activity_FirstScreen1.getNativeAd(activity).getSponsoredTranslation());

        // Only the title and the call-to-action button are passed as clickable views.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Binds the media and icon views and the clickable list to the ad, using the inflated
        // layout as the ad's root view.
        Activity_FirstScreen1.getNativeAd(activity).registerViewForInteraction(
                Activity_FirstScreen1.getAdLayout2(activity),
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    public void onError(com.facebook.ads.Ad ad, AdError adError) {
        // The log entry carries the SDK's error message followed by its numeric code.
        Log.e("Native Error:: ", adError.getErrorMessage()+" "+adError.getErrorCode());
    }

    @Override
    public void onAdClicked(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onLoggingImpression(com.facebook.ads.Ad ad) {
    }

    @Override
    public void onMediaDownloaded(com.facebook.ads.Ad ad) {
        // Called when all ad media has been downloaded
    }
}
