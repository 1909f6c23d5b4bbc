/*
 * Folds one child view declared in XML under a clickable header and an optional two-button footer
 * inside a card. init builds a padded vertical container, the arrow icons and the header.
 * onFinishInflate then moves the XML child into the container below the header and creates the
 * footer without attaching it. Tapping the header toggles expand() and collapse(), which switch
 * content and footer visibility, swap the icon, change elevation and rewrite the margins in the
 * parent's layout params.
 */
package com.tools.screenshot.ui.expansionpanel;

import ab.galtarex.ui.widgets.ActionHeader;
import ab.galtarex.utils.DensityUtils;
import ab.galtarex.utils.FontUtils;
import ab.galtarex.utils.ThemeUtils;
import ab.galtarex.utils.ViewUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialIcons;
import com.tools.screenshot.R;

import java.util.HashMap;
import java.util.Map;

public class ExpansionPanel extends CardView implements ActionHeader {

  /**
   * Static, so every panel reads the same two drawables keyed by expanded state, and each panel's
   * init replaces them with ones built from its own context.
   */
  private static final Map<Boolean, Drawable> expandIcons = new HashMap<>();
  private View content;
  private View footer;
  private TextView titleView;
  private TextView subtitleView;
  private ImageView collapseIcon;
  private LinearLayout container;
  private Button positiveButton, negativeButton;

  public ExpansionPanel(Context context) {
    super(context);
    init();
  }

  public ExpansionPanel(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public ExpansionPanel(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs);
    init();
  }

  public ExpansionPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs);
    init();
  }

  private void bindHeader(View header) {
    header.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (isExpanded()) collapse();
        else expand();
      }
    });
    collapseIcon = (ImageView) header.findViewById(R.id.icon_collapse);
    // content is still null during init, so isExpanded() is false and the header starts with the
    // expand-more icon.
    updateIcon();
    // Title and subtitle views are found only here, so setTitle and setSubTitle depend on init
    // having run outside edit mode.
    titleView = (TextView) header.findViewById(R.id.title);
    subtitleView = (TextView) header.findViewById(R.id.subtitle);
  }

  private void attachFooter() {
    // The parent check lets addAction and setAction both call this without adding the footer
    // twice, since a view that already has a parent cannot be added again. The footer keeps the
    // GONE set in createFooter, so on an already expanded panel it stays hidden until the next
    // expand().
    if (footer.getParent() == null) {
      ViewUtils.addToContainer(container, footer);
    }
  }

  private void updateIcon() {
    collapseIcon.setImageDrawable(expandIcons.get(isExpanded()));
  }

  private void hideAll() {
    hideContent();
    hideFooter();
  }

  private void hideContent() {
    content.setVisibility(GONE);
  }

  private void hideFooter() {
    if (footer.getParent() != null)
      footer.setVisibility(GONE);
  }

  private int getPaddingLeftRight() {
    // Converts 24 dp to pixels for the current density and truncates to int; it is used only for
    // the container's left and right padding.
    return (int) DensityUtils.dpToPx(24, getContext());
  }

  private void showAll() {
    showContent();
    showFooter();
  }

  private void showContent() {
    content.setVisibility(VISIBLE);
  }

  private void showFooter() {
    // Only an attached footer is touched, so a panel with no actions expands to just header and
    // content.
    if (footer.getParent() != null) {
      footer.setVisibility(VISIBLE);
    }
  }

  private void createFooter() {
    footer = View.inflate(getContext(), R.layout.expansion_panel_footer, null);
    footer.setVisibility(GONE);
    positiveButton = (Button) footer.findViewById(R.id.positive_button);
    Typeface font = FontUtils.getTypeface(getContext());
    positiveButton.setTypeface(font);
    negativeButton = (Button) footer.findViewById(R.id.negative_button);
    negativeButton.setTypeface(font);
  }

  /**
   * Runs from onFinishInflate, so a layout with no nested child, or with two or more, fails here.
   */
  private void checkChildCount() {
    // the container created in init() is the first child, the content the second
    if (getChildCount() != 2) {
      throw new IllegalStateException("Expansion panel supports only one child view");
    }
  }

  private void init() {
    // In the layout editor nothing is built, so container, icons and header views stay null.
    if (isInEditMode()) {
      return;
    }
    setCardElevation(0);
    createContainer();
    // The icons must exist before bindHeader, because its updateIcon looks them up.
    initIcons();
    applyPadding();
    View header = View.inflate(getContext(), R.layout.expansion_panel_header, null);
    bindHeader(header);
    container.addView(header, 0);
  }

  private void applyPadding() {
    int paddingLeftRight = getPaddingLeftRight();
    container.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
  }

  private void initIcons() {
    expandIcons.put(true, new IconDrawable(getContext(), MaterialIcons.md_expand_less)
        .color(ThemeUtils.getAccentColor(getContext())));
    expandIcons.put(false, new IconDrawable(getContext(), MaterialIcons.md_expand_more)
        .color(ThemeUtils.getAccentColor(getContext())));
  }

  final boolean isExpanded() {
    // Expanded state is read from the content's visibility rather than stored in a field.
    return content != null && content.getVisibility() == VISIBLE;
  }

  private void createContainer() {
    container = new LinearLayout(getContext());
    container.setOrientation(LinearLayout.VERTICAL);
    container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT));
    addView(container);
  }

  private void setExpandedMargins() {
    // Adds 16 dp above and below an expanded panel; collapse resets all four margins to 0.
    int margin = (int) DensityUtils.dpToPx(16, getContext());
    // This assumes the panel sits inside a LinearLayoutCompat parent. Any other parent
    // fails the cast on expand or collapse.
    LinearLayoutCompat.LayoutParams p = (LinearLayoutCompat.LayoutParams) getLayoutParams();
    p.setMargins(0, margin, 0, margin);
    setLayoutParams(p);
  }

  private void setCollapsedMargins() {
    LinearLayoutCompat.LayoutParams p = (LinearLayoutCompat.LayoutParams) getLayoutParams();
    p.setMargins(0, 0, 0, 0);
    setLayoutParams(p);
  }

  public void collapse() {
    // Visibility changes first, so updateIcon reads the new state through isExpanded().
    hideAll();
    updateIcon();
    setCardElevation(0);
    setCollapsedMargins();
  }

  @Override
  public void addAction(String text, OnClickListener listener) {
    // The buttons come from createFooter, so this and setAction work only after onFinishInflate.
    positiveButton.setText(text);
    positiveButton.setOnClickListener(listener);
    positiveButton.setVisibility(View.VISIBLE);
    attachFooter();
  }

  public void expand() {
    showAll();
    updateIcon();
    setCardElevation(8);
    setExpandedMargins();
  }

  @Override
  public void setAction(String text, OnClickListener listener) {
    negativeButton.setText(text);
    negativeButton.setOnClickListener(listener);
    negativeButton.setVisibility(View.VISIBLE);
    attachFooter();
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    checkChildCount();
    // move the inflated child into the container below the header
    content = getChildAt(1);
    // The child must leave the card before it can join the container, and it starts GONE, so every
    // panel begins collapsed.
    removeView(content);
    content.setVisibility(GONE);
    ViewUtils.addToContainer(container, content);
    // The footer is created after the content has been added, so attachFooter later places it
    // below the content.
    createFooter();
  }

  @Override
  public void setSubTitle(String subTitle) {
    subtitleView.setText(subTitle);
  }

  @Override
  public void setTitle(String title) {
    titleView.setText(title);
  }
}
