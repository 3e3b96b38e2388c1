/*
 * Backs a RecyclerView of theme pictures, where each row is a full-width ImageView 100 dp tall
 * showing icons[position]. A tap turns off the custom-photo flag and stores a theme name built
 * from the row's position; the keyboard service later looks that name up as a drawable.
 */
package com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.dravibex.free.apps.bangla.keyboard.language.bengali.bangali.app.KhmerKeyboard1.SettingsPreferences;

/**
 * One row per theme icon, in the given order. Tapping row p stores the keyboard background
 * "ic_" + (p + 1).
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeHolder> {

    Context context;
    int[] icons;
    SettingsPreferences themeSettings;

    public ThemeAdapter(Context context, int[] icons) {
        this.context = context;
        this.icons = icons;
        // One preferences object is made with the adapter and shared by all rows.
        themeSettings = new SettingsPreferences(context);
    }

    @Override
    public ThemeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        // density converts 100 dp into pixels, for example 100 * 2.0 = 200 px on an xhdpi screen.
        // The cast drops any fraction.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (100 * context.getResources().getDisplayMetrics().density)));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ThemeHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ThemeHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(icons[position]);
    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    class ThemeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ThemeHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Cleared first, so that the stored value is read as a drawable name and not as a
            // photo Uri.
            themeSettings.setCustomTheme(false);
            // The position is taken at tap time; the third row (index 2) stores "ic_3", as the
            // settings test checks.
            themeSettings.setTheme("ic_" + (getAdapterPosition() + 1));
            Toast.makeText(context, "Theme has been updated successfully", Toast.LENGTH_SHORT).show();
        }
    }
}
