/*
 * Builds a fixed set of thirty-six colour values once, when the class is initialized, by passing
 * long literals to ColorUtils.fromArgb, and exposes each one through its own static getter.
 * Nothing changes after initialization, so every getter returns the same stored long on every
 * call. No instance state or call order is involved, so callers may use any getter at any time.
 */
package app.palette;

import graphics.ColorUtils;

/**
 * Being abstract with only static members, the class is never instantiated directly and acts
 * purely as a holder of constants.
 */
public abstract class ColorPalette {
	
	/**
	 * The literals need the L suffix because values such as 4278213055 exceed the int maximum of
	 * 2147483647. The fields are initialized in textual order during class initialization, and an
	 * exception thrown by fromArgb there would surface as an ExceptionInInitializerError on first
	 * use of the class.
	 */
	private static final long color01 = ColorUtils.fromArgb(4278213055L);

	private static final long color02 = ColorUtils.fromArgb(4278204794L);

	private static final long color03 = ColorUtils.fromArgb(4291430912L);

	private static final long color04 = ColorUtils.fromArgb(4286646016L);

	private static final long color05 = ColorUtils.fromArgb(4294967295L);

	private static final long color06 = ColorUtils.fromArgb(4294309365L);

	/**
	 * Passes the same argument as color01, so changing one entry does not change the other.
	 */
	private static final long color07 = ColorUtils.fromArgb(4278213055L);

	private static final long color08 = ColorUtils.fromArgb(4280295971L);

	private static final long color09 = ColorUtils.fromArgb(4284507753L);

	private static final long color10 = ColorUtils.fromArgb(4294967295L);

	private static final long color11 = ColorUtils.fromArgb(4294905358L);

	/**
	 * The argument 4278190080L is repeated for eight fields (12, 14, 17, 19, 21, 23, 25, 32), and
	 * 4294967295L for another eight, so each must be edited separately.
	 */
	private static final long color12 = ColorUtils.fromArgb(4278190080L);

	private static final long color13 = ColorUtils.fromArgb(4292467161L);

	private static final long color14 = ColorUtils.fromArgb(4278190080L);

	private static final long color15 = ColorUtils.fromArgb(4292927970L);

	private static final long color16 = ColorUtils.fromArgb(4291879155L);

	private static final long color17 = ColorUtils.fromArgb(4278190080L);

	private static final long color18 = ColorUtils.fromArgb(4280295971L);

	private static final long color19 = ColorUtils.fromArgb(4278190080L);

	private static final long color20 = ColorUtils.fromArgb(4294967295L);

	private static final long color21 = ColorUtils.fromArgb(4278190080L);

	private static final long color22 = ColorUtils.fromArgb(4282746576L);

	private static final long color23 = ColorUtils.fromArgb(4278190080L);

	private static final long color24 = ColorUtils.fromArgb(4294967295L);

	private static final long color25 = ColorUtils.fromArgb(4278190080L);

	private static final long color26 = ColorUtils.fromArgb(4294967295L);

	private static final long color27 = ColorUtils.fromArgb(4280295971L);

	private static final long color28 = ColorUtils.fromArgb(4288784041L);

	private static final long color29 = ColorUtils.fromArgb(4294967295L);

	private static final long color30 = ColorUtils.fromArgb(4287345633L);

	private static final long color31 = ColorUtils.fromArgb(4288784041L);

	private static final long color32 = ColorUtils.fromArgb(4278190080L);

	private static final long color33 = ColorUtils.fromArgb(4287345633L);

	private static final long color34 = ColorUtils.fromArgb(4294967295L);

	private static final long color35 = ColorUtils.fromArgb(4282401862L);

	private static final long color36 = ColorUtils.fromArgb(4294967295L);	
	
	/**
	 * Declaring these static methods final stops a subclass from hiding them, so every caller
	 * reaches the same field. The long is returned by value, so callers cannot alter the stored
	 * colour.
	 */
	public static final long getColor18() {
		return color18;
	}

	public static final long getColor26() {
		return color26;
	}

	public static final long getColor08() {
		return color08;
	}

	public static final long getColor24() {
		return color24;
	}

	public static final long getColor07() {
		return color07;
	}

	public static final long getColor33() {
		return color33;
	}

	public static final long getColor09() {
		return color09;
	}

	public static final long getColor29() {
		return color29;
	}

	public static final long getColor31() {
		return color31;
	}

	public static final long getColor10() {
		return color10;
	}

	public static final long getColor14() {
		return color14;
	}

	public static final long getColor01() {
		return color01;
	}

	public static final long getColor02() {
		return color02;
	}

	public static final long getColor30() {
		return color30;
	}

	public static final long getColor03() {
		return color03;
	}

	public static final long getColor04() {
		return color04;
	}

	public static final long getColor13() {
		return color13;
	}

	public static final long getColor21() {
		return color21;
	}

	public static final long getColor15() {
		return color15;
	}

	public static final long getColor35() {
		return color35;
	}

	public static final long getColor19() {
		return color19;
	}

	public static final long getColor36() {
		return color36;
	}

	public static final long getColor22() {
		return color22;
	}

	public static final long getColor16() {
		return color16;
	}

	public static final long getColor20() {
		return color20;
	}

	public static final long getColor11() {
		return color11;
	}

	public static final long getColor06() {
		return color06;
	}

	public static final long getColor32() {
		return color32;
	}

	public static final long getColor12() {
		return color12;
	}

	public static final long getColor23() {
		return color23;
	}

	public static final long getColor28() {
		return color28;
	}

	public static final long getColor17() {
		return color17;
	}

	public static final long getColor34() {
		return color34;
	}

	public static final long getColor05() {
		return color05;
	}

	public static final long getColor25() {
		return color25;
	}

	/**
	 * Getters are not in field order; color27 shares its argument with color08 and color18.
	 */
	public static final long getColor27() {
		return color27;
	}
}
