package com.bradevex.mooken.widget.drawlayoutmenu.box2d.utils;

/**
 * This is a class to calculate the viewport for the given screen width and
 * height. We use a design height and width of a device and apply a uniform
 * scale for all the elements in the game to map the design resolution of the
 * game to the resolution of the screen for different devices.
 * 
 */
public class ViewportCalculator {
	/*
	 * The Horizontal design width
	 */
	final static float HP_DESIGN_WIDTH = 1280;

	/*
	 * The Horizontal design height
	 */
	final static float HP_DESIGN_HEIGHT = 720;

	/*
	 * The Horizontal aspect ratio
	 */
	final static float HP_ASPECT = HP_DESIGN_WIDTH / HP_DESIGN_HEIGHT;

	/*
	 * The Vertical design width
	 */
	final static float SP_DESIGN_WIDTH = 720;

	/*
	 * The Vertical design height
	 */
	final static float SP_DESIGN_HEIGHT = 1280;

	/*
	 * The Vertical aspect ratio
	 */
	final static float SP_ASPECT = SP_DESIGN_WIDTH / SP_DESIGN_HEIGHT;

	/**
	 * Fits the design size inside the screen with one uniform scale and centres it on the longer
	 * spare side. Offsets are cast to int, and a viewport is always returned.
	 */
	public static Viewport computeViewport(float screenWidth, float screenHeight) {

		/*
		 * The viewport to compute
		 */
		Viewport viewport = null;

		/*
		 * The current screen orientation
		 */
		ScreenOrientation orient = null;

		if (screenWidth > screenHeight)
			orient = ScreenOrientation.HP;
		else
			orient = ScreenOrientation.SP;

		if (orient == ScreenOrientation.HP) {
			// The screen is wider than the design: height sets the scale. For example, 2400 x 1080
			// gives scale 1.5 and offsetX (2400 - 1920) / 2 = 240.
			if ((float) screenWidth / (float) screenHeight > HP_ASPECT) {
				float scale = (float) screenHeight / HP_DESIGN_HEIGHT;
				float offsetX = (float) ((screenWidth - HP_DESIGN_WIDTH * scale) / 2);
				float offsetY = (float) 0;
				viewport = new Viewport((int) offsetX, (int) offsetY, scale,
						orient);
			} else {
				// Otherwise width sets the scale. For example, 1280 x 800 gives scale 1 and
				// offsetY (800 - 720) / 2 = 40.
				float scale = (float) screenWidth / HP_DESIGN_WIDTH;
				float offsetX = (float) 0;
				float offsetY = (float) ((screenHeight - HP_DESIGN_HEIGHT
						* scale) / 2);
				viewport = new Viewport((int) offsetX, (int) offsetY, scale,
						orient);
			}
		}

		if (orient == ScreenOrientation.SP) {
			// For example, 1080 x 2400 is narrower than 720:1280, so the else branch gives scale
			// 1.5 and offsetY (2400 - 1920) / 2 = 240.
			if ((float) screenWidth / (float) screenHeight > SP_ASPECT) {
				float scale = (float) screenHeight / SP_DESIGN_HEIGHT;
				float offsetX = (float) ((screenWidth - SP_DESIGN_WIDTH * scale) / 2);
				float offsetY = (float) 0;
				viewport = new Viewport((int) offsetX, (int) offsetY, scale,
						orient);
			} else {
				float scale = (float) screenWidth / SP_DESIGN_WIDTH;
				float offsetX = (float) 0;
				float offsetY = (float) ((screenHeight - SP_DESIGN_HEIGHT
						* scale) / 2);
				viewport = new Viewport((int) offsetX, (int) offsetY, scale,
						orient);
			}
		}

		return viewport;
	}
}
