package stud_info;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

/**
 * Outlines a button as a rounded rectangle whose corners have the given radius.
 */
public class RoundedBorder implements Border {

	private int radius;
	RoundedBorder(int radius)
	{
		this.radius = radius;
	}
	// Keeps the button's text clear of the rounded corners on either side.
	public Insets getBorderInsets(Component c) {
		return new Insets(2, radius, 2, radius);
	}
	public boolean isBorderOpaque() {
		return false;
	}
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		g.drawRoundRect(x, y, width - 1, height - 1, radius, radius);
	}
}
