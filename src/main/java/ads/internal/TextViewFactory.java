package ads.internal;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

/**
 * Factory class for creating customized TextView elements.
 */
public final class TextViewFactory {
    /**
     * Creates a small-sized TextView with the specified tag.
     *
     * @param context  the context used to create the view
     * @param text     the text to display
     * @param label  the tag set on the view
     * @return a configured small TextView
     */
    public static TextView createSmallText(Context context, String text, String label) {
        // Gives the view a zero bottom margin, so it adds no spacing below itself.
        return createText(
                context,
                text,
                android.R.style.TextAppearance_Small,
                -9210245,
                0.0F,
                label
        );
    }

    /**
     * Creates a TextView with the specified text appearance and layout settings.
     *
     * @param context    the context used to create the view
     * @param text       the text to display
     * @param style      the text appearance style
     * @param textColor  the color of the text
     * @param margin     the bottom margin in density-independent pixels (dp)
     * @param label      the tag set on the view
     * @return a configured TextView
     */
    public static TextView createText(Context context, String text, int style, int textColor, float margin, String label) {
        TextView textView = new TextView(context);
        textView.setTag(label);
        // Both sizes are -2, the wrap-content value; height is passed first in this helper.
        setLayoutSize(textView, -2, -2);

        ViewGroup.LayoutParams params = textView.getLayoutParams();
        ViewGroup.LayoutParams alteredParams = params;

        // if parameters null create own
        if (alteredParams == null) {
            // A new view has no layout params yet, so defaults are created before the margin
            // wrapper copies them.
            alteredParams = new TableRow.LayoutParams();
        }

        // add spacing to the layout
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(alteredParams);

        DisplayMetrics metrics = textView.getResources().getDisplayMetrics();
        // Unit 1 is dp, so margin 8 on a density-2.0 screen gives 16 pixels, truncated to an int.
        marginParams.bottomMargin = (int) TypedValue.applyDimension(1, margin, metrics);

        textView.setLayoutParams(marginParams);
        // This Context-taking overload is used; the style is applied before the color, so the
        // explicit color overrides the style's color.
        textView.setTextAppearance(context, style);
        textView.setTextColor(textColor);
        textView.setText(text);

        return textView;
    }
    /**
     * Sets the layout size of a view.
     *
     * @param view the view to modify
     * @param height the height parameter (e.g., ViewGroup.LayoutParams.WRAP_CONTENT)
     * @param width the width parameter (e.g., ViewGroup.LayoutParams.MATCH_PARENT)
     */
    public static void setLayoutSize(View view, int height, int width) {
        // Missing params fall back to table-row defaults, which are then copied into LinearLayout
        // params.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.LayoutParams tblLayout = layoutParams;

        if (tblLayout == null) {
            tblLayout = new TableRow.LayoutParams();
        }

        // The height and width arguments replace the copied sizes, but other fields such as
        // margins come from the old params.
        LinearLayout.LayoutParams layoutParamFix = new LinearLayout.LayoutParams(tblLayout);
        layoutParamFix.height = height;
        layoutParamFix.width = width;
        view.setLayoutParams(layoutParamFix);
    }
}
