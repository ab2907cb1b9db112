/*
 * A FrameLayout that shows one native ad in one of two built-in layouts, small or medium. A
 * constructor, called from code or from XML attributes, sets the placement id and template,
 * creates a NativeAdRequest and inflates the matching layout as child views. loadAd then tells the
 * request which assets that template needs and starts loading; on success the response fills the
 * inflated views and registers them for tracking. Load results go to the optional requestListener
 * and click events to the optional eventListener. If no placement id is set, no request or layout
 * is created, and the request-based methods return false or null or do nothing.
 */
package net.briteren.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.briteren.sdk.ut.UTRequestParameters;
import net.briteren.sdk.utils.Clog;

public class NativeAdView extends FrameLayout implements AdInterface {
    /**
     * Stays null unless the code constructor or the XML placement_id attribute sets it; initView
     * stops early while it is null.
     */
    private String placementId = null;
    /**
     * Used as is when the XML has no template attribute; the code constructor replaces it with its
     * argument.
     */
    private NativeAdTemplate template = NativeAdTemplate.SMALL_TEMPLATE;
    /**
     * Stays null when no placement id was given, so every method that uses it checks for null
     * first.
     */
    private NativeAdRequest request = null;
    /**
     * Read when a click arrives, not when tracking is registered, so a listener set after loadAd
     * still gets later clicks.
     */
    private NativeAdEventListener eventListener;
    /**
     * Read when each load callback fires, so it can be set or replaced after loadAd.
     */
    private NativeAdRequestListener requestListener;

    /**
     * Passes null attributes to initView, so readAttributes is skipped and the given placement id
     * and template are kept.
     */
    public NativeAdView(Context context, String placementID, NativeAdTemplate adTemplate) {
        super(context);
        this.placementId = placementID;
        this.template = adTemplate;

        initView(context, null);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        initView(context, attrs);
    }

    public NativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    /**
     * Walks only the attributes present in the XML, found through getIndexCount and getIndex, so a
     * missing attribute leaves its field as it was.
     */
    void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NativeAdView);
        int attributeCount = a.getIndexCount();
        for (int i = 0; i < attributeCount; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.NativeAdView_placement_id) {
                this.placementId = a.getString(attr);
                Clog.d(Clog.xmlLogTag, Clog.getString(R.string.am_placement_id, a.getString(attr)));
            } else if (attr == R.styleable.NativeAdView_template) {
                // The fallback 0 applies only when the attribute has no int value;
                // getTemplateForInt maps the number to a template.
                int templateInt = a.getInt(attr, 0);
                this.template = NativeAdTemplate.getTemplateForInt(templateInt);
            }
        }

        // The TypedArray must be recycled, and only after its last read.
        a.recycle();
    }

    /**
     * Attributes are read first because they may supply the placement id that is checked next.
     */
    void initView(Context context, AttributeSet attrs) {
        if (attrs != null) {
            readAttributes(context, attrs);
        }

        if (placementId == null) {
            Clog.e(Clog.nativeLogTag, Clog.getString(R.string.am_you_should_set_placement_id));

            // Returning here skips both request creation and inflation, so the view stays empty
            // and loadAd returns false.
            return;
        }

        request = new NativeAdRequest(context, placementId);

        // The small layout is the default; only MEDIUM_TEMPLATE switches to the medium layout.
        int layoutID = R.layout.am_small_template_view;
        switch (template) {
            case SMALL_TEMPLATE:
                break;
            case MEDIUM_TEMPLATE: {
                layoutID = R.layout.am_medium_template_view;
            }
            break;
        }

        // attachToRoot is true, so the template's views become children of this view, which is
        // where the bind methods find them by id.
        LayoutInflater.from(context).inflate(layoutID, this, true);
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.NATIVE;
    }

    @Override
    public AdDispatcher getAdDispatcher() {
        return null;
    }

    /**
     * The checks run in order: the context must be an Activity, a request must exist, and the
     * request parameters must report they are ready.
     */
    @Override
    public boolean isReadyToStart() {
        if (!(getContext() instanceof Activity)) {
            Clog.e(Clog.baseLogTag, Clog.getString(R.string.am_passed_context_error));
            return false;
        }

        if (request == null) {
            Clog.e(Clog.baseLogTag, Clog.getString(R.string.am_you_should_set_placement_id));
            return false;
        }

        UTRequestParameters requestParameters = request.getRequestParameters();
        if (requestParameters.isReadyForRequest()) {
            return true;
        } else {
            return false;
        }
    }

    public String getPlacementID() {
        return placementId;
    }

    public NativeAdTemplate getAdTemplate() {
        return template;
    }

    public void setEventListener(NativeAdEventListener listener) {
        eventListener = listener;
    }

    public NativeAdEventListener getEventListener() {
        return eventListener;
    }

    public void setRequestListener(NativeAdRequestListener listener) {
        requestListener = listener;
    }

    public NativeAdRequestListener getRequestListener() {
        return requestListener;
    }

    /**
     * Returns false when there is no request or the template is neither small nor medium;
     * otherwise it returns the request's own loadAd result.
     */
    public boolean loadAd() {
        if (request == null) {
            Clog.e(Clog.nativeLogTag, Clog.getString(R.string.am_you_should_set_placement_id));
            return false;
        }

        switch (template) {
            case SMALL_TEMPLATE: {
                // These five assets match the five views that bindSmallTemplate fills: icon,
                // title, description, call to action and sponsor.
                EnumSet<NativeAdAsset> requiredAssets = EnumSet.of(
                        NativeAdAsset.IMAGE_ICON,
                        NativeAdAsset.TITLE,
                        NativeAdAsset.DESCRIPTION,
                        NativeAdAsset.CTA,
                        NativeAdAsset.SPONSORED);
                request.setRequiredAssets(requiredAssets);
            }
            break;
            case MEDIUM_TEMPLATE: {
                // Same as the small set plus IMAGE_MAIN, which bindMediumTemplate shows in the
                // main image view.
                EnumSet<NativeAdAsset> requiredAssets = EnumSet.of(NativeAdAsset.IMAGE_ICON, NativeAdAsset.TITLE, NativeAdAsset.DESCRIPTION, NativeAdAsset.IMAGE_MAIN, NativeAdAsset.CTA, NativeAdAsset.SPONSORED);
                request.setRequiredAssets(requiredAssets);
            }
            break;
            // Any other template value returns false before a listener is set or a load starts.
            default:
                return false;
        }

        // Each call installs a new listener on the request, replacing the one from an earlier
        // call.
        request.setListener(new NativeAdRequestListener() {
            @Override
            public void onAdLoaded(NativeAdResponse response) {
                // The app's listener is told first, so it sees the response before the views are
                // filled.
                if (requestListener != null) {
                    requestListener.onAdLoaded(response);
                }
                // Binding uses the current template field, the same field that chose the layout
                // and the required assets.
                switch (template) {
                    case SMALL_TEMPLATE:
                        bindSmallTemplate(response);
                        break;
                    case MEDIUM_TEMPLATE:
                        bindMediumTemplate(response);
                        break;
                }
            }

            @Override
            public void onAdFailed(ResultCode code) {
                if (requestListener != null) {
                    requestListener.onAdFailed(code);
                }
            }
        });
        // Both bitmaps are requested because the bind methods call getIcon and, for the medium
        // template, getImage.
        request.shouldLoadImage(true);
        request.shouldLoadIcon(true);
        return request.loadAd();
    }

    @Override
    public UTRequestParameters getRequestParameters() {
        // Null when no placement id was set.
        return request != null ? request.getRequestParameters() : null;
    }

    public ClickThroughAction getClickThroughAction() {
        return request != null ? request.getClickThroughAction() : null;
    }

    public void setClickThroughAction(ClickThroughAction clickThroughAction) {
        // Ignored without a request, so a value set before a placement id exists is lost.
        if (request != null) request.setClickThroughAction(clickThroughAction);
    }

    /**
     * Fills nothing unless all five views exist with the expected types. If one is missing or of
     * another type, it only logs and no tracking is registered. Each view gets its text or bitmap,
     * is made visible, and is added to the list that registerTracking receives together with this
     * view.
     */
    private void bindSmallTemplate(NativeAdResponse resp) {
        if (findViewById(R.id.am_template_icon) != null && findViewById(R.id.am_template_icon) instanceof ImageView &&
                findViewById(R.id.am_template_title) != null && findViewById(R.id.am_template_title) instanceof TextView &&
                findViewById(R.id.am_template_desc) != null && findViewById(R.id.am_template_desc) instanceof TextView &&
                findViewById(R.id.am_template_sponsored) != null && findViewById(R.id.am_template_sponsored) instanceof TextView &&
                findViewById(R.id.am_template_cta) != null && findViewById(R.id.am_template_cta) instanceof Button) {
            List<View> views = new ArrayList<>();

            ImageView iconImageView = findViewById(R.id.am_template_icon);
            iconImageView.setImageBitmap(resp.getIcon());
            iconImageView.setVisibility(VISIBLE);
            views.add(iconImageView);

            TextView titleTV = findViewById(R.id.am_template_title);
            titleTV.setText(resp.getTitle());
            titleTV.setVisibility(VISIBLE);
            views.add(titleTV);

            TextView descTV = findViewById(R.id.am_template_desc);
            descTV.setText(resp.getDescription());
            descTV.setVisibility(VISIBLE);
            views.add(descTV);

            TextView sponsoredTV = findViewById(R.id.am_template_sponsored);
            sponsoredTV.setText(resp.getSponsoredBy());
            sponsoredTV.setVisibility(VISIBLE);
            views.add(sponsoredTV);

            Button ctaButton = findViewById(R.id.am_template_cta);
            ctaButton.setText(resp.getCallToAction());
            ctaButton.setVisibility(VISIBLE);
            views.add(ctaButton);

            // The listener forwards each of the three click events to whatever eventListener is
            // set at click time and drops them if none is set.
            NativeAdSDK.registerTracking(resp, this, views, new NativeAdEventListener() {
                @Override
                public void onAdWasClicked() {
                    if(eventListener != null){
                        eventListener.onAdWasClicked();
                    }
                }

                @Override
                public void onAdWillLeaveApplication() {
                    if(eventListener != null){
                        eventListener.onAdWillLeaveApplication();
                    }
                }

                @Override
                public void onAdWasClicked(String link, String clickType) {
                    if(eventListener != null){
                        eventListener.onAdWasClicked(link, clickType);
                    }
                }
            });
        } else {
            Clog.e(Clog.nativeLogTag, Clog.getString(R.string.define_all_views_in_your_custom_template));
        }
    }

    /**
     * Same as bindSmallTemplate, with a sixth required view, the main image, checked and filled.
     * Any missing or wrongly typed view makes it log an error and bind nothing.
     */
    private void bindMediumTemplate(NativeAdResponse resp) {
        if (findViewById(R.id.am_template_icon) != null && findViewById(R.id.am_template_icon) instanceof ImageView &&
                findViewById(R.id.am_template_main_image) != null && findViewById(R.id.am_template_main_image) instanceof ImageView &&
                findViewById(R.id.am_template_title) != null && findViewById(R.id.am_template_title) instanceof TextView &&
                findViewById(R.id.am_template_desc) != null && findViewById(R.id.am_template_desc) instanceof TextView &&
                findViewById(R.id.am_template_sponsored) != null && findViewById(R.id.am_template_sponsored) instanceof TextView &&
                findViewById(R.id.am_template_cta) != null && findViewById(R.id.am_template_cta) instanceof Button) {
            List<View> views = new ArrayList<>();

            ImageView iconImageView = findViewById(R.id.am_template_icon);
            iconImageView.setImageBitmap(resp.getIcon());
            iconImageView.setVisibility(VISIBLE);
            views.add(iconImageView);

            ImageView coverImageView = findViewById(R.id.am_template_main_image);
            // The main image gets the response's large image, while the icon view above gets the
            // icon.
            coverImageView.setImageBitmap(resp.getImage());
            coverImageView.setVisibility(VISIBLE);
            views.add(coverImageView);

            TextView titleTV = findViewById(R.id.am_template_title);
            titleTV.setText(resp.getTitle());
            titleTV.setVisibility(VISIBLE);
            views.add(titleTV);

            TextView descTV = findViewById(R.id.am_template_desc);
            descTV.setText(resp.getDescription());
            descTV.setVisibility(VISIBLE);
            views.add(descTV);

            TextView sponsoredTV = findViewById(R.id.am_template_sponsored);
            sponsoredTV.setText(resp.getSponsoredBy());
            sponsoredTV.setVisibility(VISIBLE);
            views.add(sponsoredTV);

            Button ctaButton = findViewById(R.id.am_template_cta);
            ctaButton.setText(resp.getCallToAction());
            ctaButton.setVisibility(VISIBLE);
            views.add(ctaButton);

            // Same forwarding as in the small template: each event goes to the eventListener
            // current at click time, or is dropped when it is null.
            NativeAdSDK.registerTracking(resp, this, views, new NativeAdEventListener() {
                @Override
                public void onAdWasClicked() {
                    if(eventListener != null){
                        eventListener.onAdWasClicked();
                    }
                }

                @Override
                public void onAdWillLeaveApplication() {
                    if(eventListener != null){
                        eventListener.onAdWillLeaveApplication();
                    }
                }

                @Override
                public void onAdWasClicked(String link, String clickType) {
                    if(eventListener != null){
                        eventListener.onAdWasClicked(link, clickType);
                    }
                }
            });
        } else {
            // Reached when the medium layout lacks one of the six views or has one of another
            // type; nothing is shown or tracked.
            Clog.e(Clog.nativeLogTag, Clog.getString(R.string.define_all_views_in_your_custom_template));
        }
    }
}
