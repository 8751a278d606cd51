/*
 * Builds an Android view tree for a native ad from a nested layout description (ExpressAdBean) and
 * the ad's content (ABAdData). Callers first supply the ad data, callback and placement id through
 * the setters, then call render, which sizes a vertical root LinearLayout and has renderElements
 * walk the description's rows, creating image, video, title, description, vessel and image-group
 * views. Clickable views are kept in a map keyed by ClickType, and every view in it gets an
 * AdViewClickListener. getAdView then returns the finished root and reports the show to the
 * interaction listener.
 */
package com.ab.ads.abnativead;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.ABAdSize;
import com.ab.ads.abadinterface.enums.ClickType;
import com.ab.ads.abadinterface.listener.ABAdInteractionListener;
import com.ab.ads.entity.ABAdData;
import com.ab.ads.entity.express.ExpressAdBean;
import com.ab.ads.utils.DensityUtils;
import com.ab.ads.utils.Logger2;
import com.ab.ads.utils.StringUtils;
import com.ab.ads.view.NativeVideoView;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds one ad's rendering state, so one instance renders one ad: render replaces rootLayout,
 * contentWidth and the title and description views each time it runs.
 */
public class NativeAdRenderer
{
	/**
	 * Tag passed to Logger2 for this class's diagnostic lines.
	 */
	static final String logTag = "e";
	/**
	 * Layout params of the horizontal image group built in render, with its width set to
	 * contentWidth.
	 */
	private LinearLayout.LayoutParams layoutParams;
	/**
	 * Layout tree taken from adData in setAdData; it can be null, and render then builds nothing.
	 */
	private ExpressAdBean expressAdBean;
	/**
	 * Source of the title, description, image URLs and creative type that the layout elements
	 * display.
	 */
	ABAdData adData;
	private Activity activity;
	/**
	 * Receives onAdShow from getAdView; it is stored by render even when render returns early.
	 */
	ABAdInteractionListener interactionListener;
	/**
	 * A new default policy is created for each video element and handed to NativeVideoView.
	 */
	ABAdNativeVideoPolicy videoPolicy;

	/**
	 * One view per ClickType. A later view of the same type replaces the earlier entry, but the
	 * earlier view keeps the listener it was already given.
	 */
	private Map<ClickType, View> clickViews = new HashMap<>();
	/**
	 * Root vertical container returned by getAdView; it stays null until render runs with a
	 * non-null layout tree.
	 */
	private LinearLayout rootLayout;
	/**
	 * Weak reference to the last video view created, so this renderer does not keep the video view
	 * alive.
	 */
	WeakReference<NativeVideoView> videoViewRef;
	private TextView titleView;
	private TextView descriptionView;
	/**
	 * Usable width in pixels inside the root's horizontal padding; computed in render before
	 * renderElements reads it.
	 */
	private int contentWidth;
	/**
	 * Notified through onExpose with the root view once render completes, if a placement id is
	 * also set.
	 */
	NativeAdLoader clickCallback;
	/**
	 * Sent with onExpose; when it is null the expose callback is skipped.
	 */
	String placementId;

	/**
	 * The activity is used as the context for every view, for Glide loads, for window metrics and
	 * for SharedPreferences, so it must stay valid while rendering.
	 */
	public NativeAdRenderer(Activity context)
	{
		this.activity = context;
	}

	/**
	 * Walks the top-level rows of expressAdBean and matches each element's type string; types it
	 * does not list are ignored. Image and vessel elements go into the shared horizontal
	 * imageGroup, which is attached to the root the first time either appears. Title, description
	 * and image-group elements are added straight to the root, so elements appear in the order the
	 * description lists them. Sizes, paddings and margins come from each element's values in dp
	 * and go through DensityUtils.dp2px.
	 */
	private void renderElements(String logoUrl,LinearLayout imageGroup)
	{
		// getChildren is a list of rows, and each row is a list of elements, so two indexes
		// address one element.
		for (int i = 0; i < expressAdBean.getChildren().size(); i++)
		{
			for (int j = 0; j < expressAdBean.getChildren().get(i).size(); j++)
			{
				// A single image or video, wrapped in a RelativeLayout so that ad-mark children
				// can overlay its bottom-right corner.
				if (expressAdBean.getChildren().get(i).get(j).getType().equals("image"))
				{
					RelativeLayout relativeLayout = new RelativeLayout(activity);
					LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					relativeLayout.setLayoutParams(layoutParams1);
					ImageView imageView = new ImageView(activity);
					// The ad-mark rules below align to this id. In the video branch the video view
					// takes the same id, and the image view is never added.
					imageView.setId(61620002);
					// Rebinding after each put means every view in the map, including ones from
					// earlier elements, gets a fresh listener.
					clickViews.put(ClickType.IMAGE, imageView);
					bindClickListeners(clickViews);
					DisplayMetrics displayMetrics4 = new DisplayMetrics();
					activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics4);
					int width2;
					// A width of 0 means fill: use contentWidth minus this element's horizontal
					// padding and margins. For example, contentWidth 1020 px at density 3 with 8
					// dp padding on each side and no margins gives 1020 - 24 - 24 = 972 px.
					if (expressAdBean.getChildren().get(i).get(j).getValues().getWidth() == 0)
					{
						width2 = contentWidth - DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingLeft()) - DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingRight()) - DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginLeft()) - DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginRight());
					}
					else
					{
						width2 = DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getWidth());
					}

					// Height follows from the width and the element's ratio; 972 px with a ratio
					// of 2 gives 486 px.
					LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width2, (int) ((double) width2 / expressAdBean.getChildren().get(i).get(j).getValues().getRatio()));

					imageView.setPadding(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingLeft()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingTop()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingRight()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingBottom()));

					layoutParams2.setMargins(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginLeft()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginTop()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginRight()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginBottom()));

					imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
					for (int k = 0; k < adData.getImageList().size(); k++)
					{
						Glide.with(activity).load(adData.getImageList().get(k).getUrl()).into(imageView);
					}
					// A creative type of 3 shows a NativeVideoView in place of the image; the
					// image view is still registered for clicks but is not added to the layout.
					if (adData.getCreativeType() == 3)
					{
						videoPolicy = new ABAdNativeVideoPolicy();
						NativeVideoView nativeVideoView=new NativeVideoView(activity,adData,videoPolicy);
						nativeVideoView.hideProgress();
						// Takes the same id as the image view so that ad-mark alignment also works
						// over the video.
						nativeVideoView.setId(61620002);
						videoViewRef = new WeakReference<NativeVideoView>(nativeVideoView);
						clickViews.put(ClickType.VIDEO, nativeVideoView);

						bindClickListeners(clickViews);
						relativeLayout.addView(nativeVideoView);
					}
					else
					{
						relativeLayout.addView(imageView);
					}

					// The group is attached lazily, at most once, so an image and a vessel placed
					// in the same layout sit side by side in one horizontal row.
					if (imageGroup.getParent() == null)
					{
						rootLayout.addView(imageGroup);
					}
					imageGroup.addView(relativeLayout, layoutParams2);

					// Nested children of the image; only "ad-mark" entries are drawn, as the logo
					// image loaded from logoUrl.
					for (int k = 0; k < expressAdBean.getChildren().get(i).get(j).getChildren().size(); k++)
					{
						for (int l = 0; l < expressAdBean.getChildren().get(i).get(j).getChildren().get(k).size(); l++)
						{

							if (expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getType().equals("ad-mark"))
							{
								RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getWidth()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getHeight()));
								ImageView imageViewLayout = new ImageView(activity);
								Glide.with(activity).load(logoUrl).into(imageViewLayout);
								// Right and bottom edges line up with the image or video carrying
								// this id, inside the same RelativeLayout.
								layoutParams3.addRule(RelativeLayout.ALIGN_RIGHT, 61620002);
								layoutParams3.addRule(RelativeLayout.ALIGN_BOTTOM, 61620002);

								layoutParams3.setMargins(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getMarginLeft()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getMarginTop()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getMarginRight()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getMarginBottom()));
								imageViewLayout.setPadding(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getPaddingLeft()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getPaddingTop()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getPaddingRight()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getPaddingBottom()));
								imageViewLayout.setScaleType(ImageView.ScaleType.FIT_CENTER);

								relativeLayout.addView(imageViewLayout, layoutParams3);
							}
						}
					}
				}
				else if (expressAdBean.getChildren().get(i).get(j).getType().equals("title"))
				{
					// Top-level title: one line, shortened in the middle when too long, and as
					// wide as the root.
					titleView = new TextView(activity);
					titleView.setSingleLine(true);
					titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
					clickViews.put(ClickType.TITLE, titleView);
					bindClickListeners(clickViews);
					LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams3.setMargins(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginLeft()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginTop()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginRight()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginBottom()));
					titleView.setPadding(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingLeft()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingTop()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingRight()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingBottom()));
					titleView.setText(adData.getTitle());
					// setTextSize with a single float takes scaled pixels (sp), so the fontSize
					// value is used as sp.
					titleView.setTextSize(expressAdBean.getChildren().get(i).get(j).getValues().getFontSize());
					String fontColor = expressAdBean.getChildren().get(i).get(j).getValues().getFontColor();
					// parseRgba's result is read as red, green and blue integers at indices 0 to 2
					// and a 0 to 1 alpha at index 3. When it returns null, or the device is below
					// API 26, the text keeps its default color.
					String[] colorString = StringUtils.parseRgba(fontColor);
					if (colorString != null&&android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
					{
						// Alpha is scaled to 0 to 255 and truncated, so for example "255,0,0,0.5"
						// becomes argb(127, 255, 0, 0).
						int color = Color.argb((int) (Float.parseFloat(colorString[3].trim()) * 255), Integer.parseInt(colorString[0].trim()), Integer.parseInt(colorString[1].trim()), Integer.parseInt(colorString[2].trim()));
						titleView.setTextColor(color);
					}
					// Added directly to the root, below whatever has been added so far, and not
					// into imageGroup.
					rootLayout.addView(titleView,layoutParams3);
				}
				else if (expressAdBean.getChildren().get(i).get(j).getType().equals("description"))
				{
					// Top-level description: at most two lines, ending in an ellipsis when it
					// overflows.
					descriptionView = new TextView(activity);
					descriptionView.setMaxLines(2);
					descriptionView.setEllipsize(TextUtils.TruncateAt.END);
					clickViews.put(ClickType.DESCRIPTION, descriptionView);
					bindClickListeners(clickViews);
					LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					layoutParams3.setMargins(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginLeft()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginTop()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginRight()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginBottom()));
					descriptionView.setPadding(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingLeft()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingTop()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingRight()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingBottom()));
					descriptionView.setText(adData.getDescription());
					descriptionView.setTextSize(expressAdBean.getChildren().get(i).get(j).getValues().getFontSize());
					String fontColor = expressAdBean.getChildren().get(i).get(j).getValues().getFontColor();
					String[] colorString = StringUtils.parseRgba(fontColor);
					if (colorString != null&&android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
					{
						int color = Color.argb((int) (Float.parseFloat(colorString[3].trim()) * 255), Integer.parseInt(colorString[0].trim()), Integer.parseInt(colorString[1].trim()), Integer.parseInt(colorString[2].trim()));
						descriptionView.setTextColor(color);
					}
					rootLayout.addView(descriptionView,layoutParams3);
				}
				else if (expressAdBean.getChildren().get(i).get(j).getType().equals("vessel"))
				{
					// A vertical column holding a title and a description, placed in imageGroup
					// next to any image.
					LinearLayout vesselLayout = new LinearLayout(activity);
					vesselLayout.setOrientation(LinearLayout.VERTICAL);
					vesselLayout.setPadding(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingLeft()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingTop()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingRight()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingBottom()));
					// Zero width with weight 1 lets the vessel take the row's width left over
					// after the fixed-width image.
					LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
					layoutParams1.setMargins(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginLeft()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginTop()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginRight()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginBottom()));
					vesselLayout.setLayoutParams(layoutParams1);
					// Attaches imageGroup if no image element has done so yet, so the vessel is
					// still shown when it comes first.
					if (imageGroup.getParent() == null)
					{
						rootLayout.addView(imageGroup);
					}
					imageGroup.addView(vesselLayout);

					// Only "title" and "description" children are built inside a vessel; they
					// stack in the order listed.
					for (int k = 0; k < expressAdBean.getChildren().get(i).get(j).getChildren().size(); k++)
					{
						for (int l = 0; l < expressAdBean.getChildren().get(i).get(j).getChildren().get(k).size(); l++)
						{
							// Reassigns titleView and the TITLE map entry, so the most recently
							// built title is the one these fields refer to.
							if (expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getType().equals("title"))
							{
								titleView = new TextView(activity);
								titleView.setSingleLine(true);
								titleView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
								clickViews.put(ClickType.TITLE, titleView);
								bindClickListeners(clickViews);
								LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								layoutParams2.setMargins(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getMarginLeft()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getMarginTop()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getMarginRight()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getMarginBottom()));
								titleView.setPadding(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getPaddingLeft()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getPaddingTop()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getPaddingRight()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getPaddingBottom()));
								titleView.setText(adData.getTitle());
								titleView.setTextSize(expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getFontSize());
								String fontColor = expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getFontColor();
								String[] colorString = StringUtils.parseRgba(fontColor);
								if (colorString != null&&android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
								{
									int color = Color.argb((int) (Float.parseFloat(colorString[3].trim()) * 255), Integer.parseInt(colorString[0].trim()), Integer.parseInt(colorString[1].trim()), Integer.parseInt(colorString[2].trim()));
									titleView.setTextColor(color);
								}
								vesselLayout.addView(titleView,layoutParams2);
							}
							else if (expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getType().equals("description"))
							{
								descriptionView = new TextView(activity);
								descriptionView.setMaxLines(2);
								descriptionView.setEllipsize(TextUtils.TruncateAt.END);
								clickViews.put(ClickType.DESCRIPTION, descriptionView);
								bindClickListeners(clickViews);
								LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								layoutParams2.setMargins(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getMarginLeft()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getMarginTop()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getMarginRight()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getMarginBottom()));
								descriptionView.setPadding(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getPaddingLeft()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getPaddingTop()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getPaddingRight()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getPaddingBottom()));
								descriptionView.setText(adData.getDescription());
								descriptionView.setTextSize(expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getFontSize());
								String fontColor = expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getFontColor();
								String[] colorString = StringUtils.parseRgba(fontColor);
								if (colorString != null&&android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
								{
									int color = Color.argb((int) (Float.parseFloat(colorString[3].trim()) * 255), Integer.parseInt(colorString[0].trim()), Integer.parseInt(colorString[1].trim()), Integer.parseInt(colorString[2].trim()));
									descriptionView.setTextColor(color);
								}
								vesselLayout.addView(descriptionView,layoutParams2);
							}
						}
					}
				}
				else if (expressAdBean.getChildren().get(i).get(j).getType().equals("image-group"))
				{
					// A row of images spread across contentWidth and centered; it is added to the
					// root right away, before its images are built.
					LinearLayout horizontalImageGroup = new LinearLayout(activity);
					horizontalImageGroup.setOrientation(LinearLayout.HORIZONTAL);
					horizontalImageGroup.setPadding(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingLeft()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingTop()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingRight()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getPaddingBottom()));
					// Fixed to contentWidth so that the weight-1 wrappers below split that width
					// evenly.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(contentWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
					params.setMargins(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginLeft()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginTop()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginRight()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getValues().getMarginBottom()));
					horizontalImageGroup.setLayoutParams(params);
					horizontalImageGroup.setGravity(Gravity.CENTER);
					rootLayout.addView(horizontalImageGroup);
					for (int k = 0; k < expressAdBean.getChildren().get(i).get(j).getChildren().size(); k++)
					{
						for (int l = 0; l < expressAdBean.getChildren().get(i).get(j).getChildren().get(k).size(); l++)
						{
							if (expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getType().equals("image"))
							{
								// Each image gets an equal-weight wrapper, so n images in the row
								// share the width in n equal parts.
								LinearLayout imageWrapLayout = new LinearLayout(activity);
								LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
								params2.setMargins(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getMarginLeft()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getMarginTop()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getMarginRight()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getMarginBottom()));
								imageWrapLayout.setLayoutParams(params2);
								horizontalImageGroup.addView(imageWrapLayout);
								ImageView imageView = new ImageView(activity);
								imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
								// Every image in the group overwrites the IMAGE entry, so the map
								// keeps only the last one, while earlier images keep their
								// listeners.
								clickViews.put(ClickType.IMAGE, imageView);
								bindClickListeners(clickViews);
								// Unlike the single-image case, a width of 0 is not expanded to
								// fill here; the height is this width divided by ratio.
								int width = DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getWidth());
								int height = (int) (width / (expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getRatio()));
								LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(width, height, 1f);
								imageView.setPadding(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getPaddingLeft()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getPaddingTop()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getPaddingRight()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getValues().getPaddingBottom()));
								// The image URL is picked by the element's position l within its
								// row, so the ad's image list needs at least as many entries as
								// the row has image elements.
								Glide.with(activity).load(adData.getImageList().get(l).getUrl()).into(imageView);
								imageView.setLayoutParams(layoutParams1);

								if (expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getChildren() != null)
								{
									// Only images with children go through a RelativeLayout of
									// their own, so the ad-mark rules can align to this id.
									// Images without children go straight into their wrapper.
									imageView.setId(61620001);

									RelativeLayout relativeLayout = new RelativeLayout(activity);
									relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
									relativeLayout.addView(imageView);
									imageWrapLayout.addView(relativeLayout);
									for (int m = 0; m < expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getChildren().size(); m++)
									{
										for (int n = 0; n < expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getChildren().get(m).size(); n++)
										{
											if (expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getChildren().get(m).get(n).getType().equals("ad-mark"))
											{
												RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getChildren().get(m).get(n).getValues().getWidth()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getChildren().get(m).get(n).getValues().getHeight()));
												ImageView imageViewLayout = new ImageView(activity);
												Glide.with(activity).load(logoUrl).into(imageViewLayout);
												layoutParams3.addRule(RelativeLayout.ALIGN_RIGHT, 61620001);
												layoutParams3.addRule(RelativeLayout.ALIGN_BOTTOM, 61620001);

												layoutParams3.setMargins(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getChildren().get(m).get(n).getValues().getMarginLeft()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getChildren().get(m).get(n).getValues().getMarginTop()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getChildren().get(m).get(n).getValues().getMarginRight()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getChildren().get(m).get(n).getValues().getMarginBottom()));
												imageViewLayout.setPadding(DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getChildren().get(m).get(n).getValues().getPaddingLeft()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getChildren().get(m).get(n).getValues().getPaddingTop()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getChildren().get(m).get(n).getValues().getPaddingRight()), DensityUtils.dp2px(activity, expressAdBean.getChildren().get(i).get(j).getChildren().get(k).get(l).getChildren().get(m).get(n).getValues().getPaddingBottom()));
												imageViewLayout.setScaleType(ImageView.ScaleType.FIT_CENTER);

												relativeLayout.addView(imageViewLayout, layoutParams3);
											}
										}
									}
								}
								else
								{
									imageWrapLayout.addView(imageView);
								}
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Sets a new AdViewClickListener on every view in the map, passing this renderer, the entry
	 * and the view; calling it again replaces each listener.
	 */
	private void bindClickListeners(Map<ClickType, View> clickViews)
	{
		for (Map.Entry<ClickType, View> entry : clickViews.entrySet())
		{
			View view = entry.getValue();
			view.setOnClickListener(new AdViewClickListener(this, entry, view));
		}
	}
	/**
	 * Returns the root built by the last render, which is null if render has not built one. Each
	 * call also fires onAdShow when a listener is set, so calling it twice reports the show twice.
	 */
	public View getAdView() 
	{
		if (interactionListener!=null)
		{
			Logger2.errorTagged(logTag, "------------mListener----------" + interactionListener,true);
			interactionListener.onAdShow(null);
		}
		
		return rootLayout;
	}

	/**
	 * Builds the whole ad view. It sizes and styles the root from the description's top-level
	 * values, works out contentWidth, creates the empty imageGroup, runs renderElements and
	 * finally fires onExpose. setAdData must have been called first; otherwise expressAdBean is
	 * null and only the listener is stored.
	 */
	public void render(ABAdInteractionListener listener,ABAdSize abAdSize) 
	{
		this.interactionListener = listener;
		if(expressAdBean == null){
			return;
		}
		
		// The ad-mark logo URL is read from the "InitParams" preferences under "logo", with a
		// built-in default when it is absent.
		SharedPreferences pref = activity.getSharedPreferences("InitParams", Context.MODE_PRIVATE);
		String logoUrl=pref.getString("logo", "http://adx.adserver.example/image/ssp/logo.png");

		rootLayout = new LinearLayout(activity);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setPadding(
				DensityUtils.dp2px(activity, expressAdBean.getValues().getPaddingLeft()),
				DensityUtils.dp2px(activity, expressAdBean.getValues().getPaddingTop()),
				DensityUtils.dp2px(activity, expressAdBean.getValues().getPaddingRight()),
				DensityUtils.dp2px(activity, expressAdBean.getValues().getPaddingBottom()));

		LinearLayout.LayoutParams layoutParams;
		// A positive requested width in dp fixes the root's width; otherwise the root fills its
		// parent. The height always wraps its content.
		if (abAdSize!=null&&abAdSize.getWidth()>0)
		{
			layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(activity, abAdSize.getWidth()), LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		else 
		{
			layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		layoutParams.setMargins(
				DensityUtils.dp2px(activity, expressAdBean.getValues().getMarginLeft()),
				DensityUtils.dp2px(activity, expressAdBean.getValues().getMarginTop()),
				DensityUtils.dp2px(activity, expressAdBean.getValues().getMarginRight()),
				DensityUtils.dp2px(activity, expressAdBean.getValues().getMarginBottom()));

		rootLayout.setLayoutParams(layoutParams);

		// Root background color uses the same parse and API 26 gate as the text colors; without a
		// usable color the background is left unset.
		String colorString = expressAdBean.getValues().getColor();
		String[] colorArr = StringUtils.parseRgba(colorString);

		if (colorArr != null&&android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
		{
			int color = Color.argb((int) (Float.parseFloat(colorArr[3].trim()) * 255), Integer.parseInt(colorArr[0].trim()), Integer.parseInt(colorArr[1].trim()), Integer.parseInt(colorArr[2].trim()));
			rootLayout.setBackgroundColor(color);
		}

//		获取屏幕尺寸
		DisplayMetrics displayMetrics11 = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics11);
		int width;
		if (abAdSize!=null&&abAdSize.getWidth()>0)
		{
			width = DensityUtils.dp2px(activity, abAdSize.getWidth()); 
		}
		else 
		{
			width = displayMetrics11.widthPixels;
		}
		// The base width is the requested width or the full screen width. For example, 1080 px
		// with 10 dp padding on each side at density 3 gives 1080 - 30 - 30 = 1020 px.
		contentWidth = width - DensityUtils.dp2px(activity, expressAdBean.getValues().getPaddingLeft()) - DensityUtils.dp2px(activity, expressAdBean.getValues().getPaddingRight());
		// Shared horizontal row for image and vessel elements; renderElements attaches it to the
		// root only if one of them appears.
		LinearLayout imageGroup = new LinearLayout(activity);
		imageGroup.setOrientation(LinearLayout.HORIZONTAL);
		this.layoutParams = new LinearLayout.LayoutParams(contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		imageGroup.setLayoutParams(this.layoutParams);

		// Must run after contentWidth and rootLayout are set, because element widths and parent
		// containers depend on both.
		renderElements(logoUrl,imageGroup);
		Logger2.errorTagged(logTag, "------------PlacementId----------" + placementId, true);
		// Expose is reported only after the tree is built, and only when both a callback and a
		// placement id are present.
		if (clickCallback!=null&&placementId!=null)
		{
			clickCallback.onExpose(rootLayout,placementId);
		}
	}

	/**
	 * Sets the loader that receives onExpose at the end of render; call it before render.
	 */
	public void setCallback(NativeAdLoader callback)
    {
        this.clickCallback=callback;
    }

	/**
	 * adData must be non-null, because its express layout is read here at once.
	 */
	public void setAdData(ABAdData adData)
    {
        this.adData=adData;
        // The layout tree is cached from the ad data, and render uses its null check to decide
        // whether to build anything.
        this.expressAdBean=adData.getExpressAdBean();
    }

	/**
	 * Must be set before render, or the onExpose call is skipped.
	 */
	public void setPlacementId(String placementId)
    {
        this.placementId=placementId;
    }
}
