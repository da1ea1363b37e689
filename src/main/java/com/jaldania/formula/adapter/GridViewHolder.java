/*
 * Caches one grid cell's title, image and check icon views so a recycled cell skips the view
 * lookups.
 */
package com.jaldania.formula.adapter;

import android.widget.ImageView;

import com.jaldania.formula.ui.SquareImageView;
import com.jaldania.formula.ui.TextViewFont;

class GridViewHolder {
	TextViewFont titleView;
	SquareImageView imageView;
	ImageView checkIcon;
	final ItemGridAdapter adapter;

	GridViewHolder(final ItemGridAdapter adapter) {
		this.adapter = adapter;
	}
}
