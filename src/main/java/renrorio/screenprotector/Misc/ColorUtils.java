/*
 * Names a color by finding the nearest entry in a fixed table of named RGB colors. The constructor
 * fills the table once, with names taken from string resources. The lookup then scans it linearly,
 * scoring each entry by mean squared error over the three channels. getColorNameFromHex splits a
 * packed int into channels and defers to the RGB lookup.
 */
package renrorio.screenprotector.Misc;

import android.content.Context;

import renrorio.screenprotector.R;

import java.util.ArrayList;

public class ColorUtils {

    private Context context;

    /**
     * Built once by the constructor and only read afterward; its order decides ties, because the
     * first entry with the lowest error wins.
     */
    ArrayList<ColorName> colorList;

	// Constructor
	public ColorUtils(Context context) {
        this.context = context;
		this.initColorList();
	}

    public class ColorName {
        public int r, g, b;
        public String name;

        public ColorName(String name, int r, int g, int b) {
            this.r = r;
            this.g = g;
            this.b = b;
            this.name = name;
        }
        /**
         * Sums the squared channel differences and divides by 3 with integer truncation; pixel
         * (250,0,0) against red (255,0,0) gives 25/3 = 8. The largest possible value, black
         * against white, is 195075, well within int.
         */
        public int computeMSE(int pixR, int pixG, int pixB) {
            return ( (pixR - r)*(pixR - r) + (pixG - g)*(pixG - g) + (pixB-b)*(pixB - b) )/3;
        }
        public int getR() {
            return r;
        }
        public int getG() {
            return g;
        }
        public int getB() {
            return b;
        }
        public String getName() {
            return name;
        }
    }

    /**
     * Aqua and cyan share one RGB value and aqua comes first, so ties always resolve to aqua.
     */
    private ArrayList<ColorName> initColorList() {
        colorList = new ArrayList<ColorName>();
        // Reading strings needs the stored context, which is why the constructor assigns it before
        // calling this method.
        colorList.add(new ColorName(context.getString(R.string.color_aqua), 0, 255, 255));
        colorList.add(new ColorName(context.getString(R.string.color_azure), 240, 255, 255));
        colorList.add(new ColorName(context.getString(R.string.color_beige), 245, 245, 220));
        colorList.add(new ColorName(context.getString(R.string.color_black), 0, 0, 0));
        colorList.add(new ColorName(context.getString(R.string.color_blue), 0, 0, 255));
        colorList.add(new ColorName(context.getString(R.string.color_brown), 165, 42, 42));
        colorList.add(new ColorName(context.getString(R.string.color_chocolate), 210, 105, 30));
        colorList.add(new ColorName(context.getString(R.string.color_crimson), 220, 20, 60));
        colorList.add(new ColorName(context.getString(R.string.color_cyan), 0, 255, 255));
        colorList.add(new ColorName(context.getString(R.string.color_gray), 128, 128, 128));
        colorList.add(new ColorName(context.getString(R.string.color_green), 0, 128, 0));
        colorList.add(new ColorName(context.getString(R.string.color_hotpink), 255, 105, 180));
        colorList.add(new ColorName(context.getString(R.string.color_indigo), 75, 0, 130));
        colorList.add(new ColorName(context.getString(R.string.color_ivory), 255, 255, 240));
        colorList.add(new ColorName(context.getString(R.string.color_khaki), 240, 230, 140));
        colorList.add(new ColorName(context.getString(R.string.color_lavender), 230, 230, 250));
        colorList.add(new ColorName(context.getString(R.string.color_lime), 0, 255, 0));
        colorList.add(new ColorName(context.getString(R.string.color_navy), 0, 0, 128));
        colorList.add(new ColorName(context.getString(R.string.color_orange), 255, 165, 0));
        colorList.add(new ColorName(context.getString(R.string.color_orchid), 218, 112, 214));
        colorList.add(new ColorName(context.getString(R.string.color_pink), 255, 192, 203));
        colorList.add(new ColorName(context.getString(R.string.color_plum), 221, 160, 221));
        colorList.add(new ColorName(context.getString(R.string.color_purple), 128, 0, 128));
        colorList.add(new ColorName(context.getString(R.string.color_red), 255, 0, 0));
        colorList.add(new ColorName(context.getString(R.string.color_violet), 238, 130, 238));
        colorList.add(new ColorName(context.getString(R.string.color_white), 255, 255, 255));
        colorList.add(new ColorName(context.getString(R.string.color_yellow), 255, 255, 0));
        colorList.add(new ColorName(context.getString(R.string.color_yellowgreen), 154, 205, 50));
        return colorList;
    }

	// Return color name from RGB value
	public String getColorNameFromRgb(int r, int g, int b) {
        ColorName closestMatch = null;
        // Starting at MAX_VALUE guarantees the first entry is taken, since no error can reach it.
        int minMSE = Integer.MAX_VALUE;
        int mse;
        for (ColorName c: colorList){
            mse = c.computeMSE(r, g, b);
            // The strict comparison keeps the earliest entry when two errors are equal.
            if (mse < minMSE){
                minMSE = mse;
                closestMatch = c;
            }
        }
        // The fallback applies only to an empty table, and the constructor always fills it.
        return (closestMatch != null) ? closestMatch.getName() : "No matched color name.";
    }

	// Get color name from hex color value
	public String getColorNameFromHex(int hexColor) {
        // Masks discard the alpha byte; for example, 0xFF336699 gives r=51, g=102, b=153.
        int r = (hexColor & 0xff0000) >> 16;
        int g = (hexColor & 0xff00) >> 8;
        int b = hexColor & 0xff;
		return getColorNameFromRgb(r, g, b);
	}
	
}
