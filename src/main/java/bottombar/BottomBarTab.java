/*
 * Builds one tab of a bottom navigation bar as a FrameLayout: a centered vertical column with a
 * 27dp icon above a 12sp title, and a badge overlaid on it that starts hidden. Selection is shown
 * only by tint, with setSelected switching the icon filter and title color between the
 * tab_selected and tab_unselect colors. The owner numbers the tab through setTabPosition, which
 * also selects position 0. It drives the badge through setUnreadCount, and getUnreadCount parses
 * the badge text back into a number.
 */
package bottombar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jin.rainbow.R;

public class BottomBarTab extends FrameLayout {

	/**
	 * Stays -1 until setTabPosition runs; TabClickListener compares it with the bar's current
	 * position to tell a reselect from a new selection.
	 */
	public int tabPosition = -1;
	
	public ImageView icon;
	public TextView title;
	
	/**
	 * Its text is the only place the unread count is kept; getUnreadCount reads it back from
	 * there.
	 */
	public TextView badge;
	
	public Context context;


	public BottomBarTab(Context context, @DrawableRes int icon, CharSequence title,
			int tabStyle) {
		this(context, null, icon, title, tabStyle);
	}
	
	public BottomBarTab(Context context, AttributeSet attrs,
			int icon, CharSequence title, int tabStyle) {
		this(context, attrs, 0, icon, title, tabStyle);
	}

	public BottomBarTab(Context context, AttributeSet attrs, int defStyle,
			int icon, CharSequence title, int tabStyle) {
		super(context, attrs, defStyle);
		initView(context, icon, title, tabStyle);
	}
	
	

	private void initView(Context context, int iconRes, CharSequence titleText,
			int tabStyle) {
		this.context = context;
		
		// The theme's borderless selectable background gives the whole tab touch feedback; the
		// TypedArray is recycled once the drawable has been read.
		TypedArray a = context.obtainStyledAttributes(new int[]{R.attr.selectableItemBackgroundBorderless});
		this.setBackgroundDrawable(a.getDrawable(0));
		a.recycle();
		
		LinearLayout container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setGravity(Gravity.CENTER);
		LayoutParams conLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		conLp.gravity = Gravity.CENTER;
		container.setLayoutParams(conLp);
		
		
		icon = new ImageView(context);
		
		// 27dp in pixels for the screen density, truncated by the cast: at density 2.0 it is 54
		// px.
		int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, this.getResources().getDisplayMetrics());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(iconSize, iconSize);
		// 样式为 3 时左侧留边距，为 5 时右侧留边距
		if (tabStyle == Gravity.LEFT) {
			lp.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, this.getResources().getDisplayMetrics());
		} else if (tabStyle == Gravity.RIGHT) {
			lp.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, this.getResources().getDisplayMetrics());
		}
		icon.setImageResource(iconRes);
		icon.setLayoutParams(lp);
		icon.setColorFilter(ContextCompat.getColor(context, R.color.tab_unselect));
		container.addView(icon);
		
		
		title = new TextView(context);
		title.setText(titleText);
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp2.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.getResources().getDisplayMetrics());
		if (tabStyle == Gravity.LEFT) {
			lp2.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, this.getResources().getDisplayMetrics());
		} else if (tabStyle == Gravity.RIGHT) {
			lp2.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, this.getResources().getDisplayMetrics());
		}
		title.setTextSize(12);
		title.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
		title.setLayoutParams(lp2);
		container.addView(title);
		
		
		// Added before the badge, so the badge is drawn over the icon and title.
		this.addView(container);
		
		
		int height = dpToPx(context, 20);
		int padding = dpToPx(context, 5);
		badge = new TextView(context);
		badge.setBackgroundResource(R.drawable.bg_msg_bubble);
		badge.setMinWidth(height);
		badge.setTextColor(Color.WHITE);
		badge.setPadding(padding, 0, padding, 0);
		badge.setGravity(Gravity.CENTER);
		
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				height);
		layoutParams.gravity = Gravity.CENTER;
		// With center gravity in a FrameLayout these margins move the badge 17dp right of and 14dp
		// above the exact center, so it sits to the upper right of the centered column.
		layoutParams.leftMargin = dpToPx(context, 17);
		layoutParams.bottomMargin = dpToPx(context, 14);
		badge.setLayoutParams(layoutParams);
		// Shown only once setUnreadCount gets a positive count.
		badge.setVisibility(View.GONE);
		this.addView(badge);
	}
	

	private int dpToPx(Context context, float dp) {
		return (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
						.getDisplayMetrics());
	}

	public int getTabPosition() {
		return tabPosition;
	}
	
	/**
	 * Reverses setUnreadCount: empty text gives 0, "99+" gives 99 rather than the true count,
	 * other text is parsed as an integer, and text that fails to parse also returns 0.
	 */
	public int getUnreadCount() {
		if (TextUtils.isEmpty(badge.getText())) {
			return 0;
		}
		if (badge.getText().toString().equals("99+")) {
			return 99;
		}
		int count = 0;
		try {
			count = Integer.valueOf(badge.getText().toString());
		} catch (Exception e) {
			
		}
		return count;
	}
	

	/**
	 * super runs first so the view's own selected state changes too; the icon and title are then
	 * tinted to match.
	 */
	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		if (selected) {
			icon.setColorFilter(ContextCompat.getColor(context, R.color.tab_selected));
			title.setTextColor(ContextCompat.getColor(context, R.color.tab_selected));
		} else {
			icon.setColorFilter(ContextCompat.getColor(context, R.color.tab_unselect));
			title.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
		}
	}


	public void setTabPosition(int position) {
		this.tabPosition = position;
		
		// Only position 0 selects itself here, so the first tab starts highlighted; setting any
		// other position leaves selection untouched.
		if (tabPosition == 0) {
			setSelected(true);
		}
	}
	
	public void setUnreadCount(int count) {
		
		// Zero or negative hides the badge and stores "0"; above 99 the text is capped, e.g. 150
		// shows "99+" and reads back as 99.
		if (count <= 0) {
			badge.setText(String.valueOf(0));
			badge.setVisibility(View.GONE);
		} else {
			badge.setVisibility(View.VISIBLE);
			if (count > 99) {
				badge.setText("99+");
			} else {
				badge.setText(String.valueOf(count));
			}
		}
	}
}
