/*
 * Provides the default value for each of the 24 steps of the spacing scale through one shared
 * INSTANCE, which Space2's mask constructor reads when a bit of its mask is set. Each default is
 * h_2.i applied to the integer in the step's name, computed once when the class is initialized.
 * The result is kept in a private static field that its getter returns.
 */
package layout;

import d3.h_2;

/**
 * Default values for each step of the spacing scale.
 */
public final class SpaceDefaults {

  /**
   * Created before the static fields below are initialized, so the private constructor must not
   * read them: at that moment they still hold 0.0f.
   */
  public static final SpaceDefaults INSTANCE = new SpaceDefaults();

  private SpaceDefaults() {}
 
  /**
   * Getters are instance methods reading static fields, so every instance gives identical results.
   * Each default's integer matches its name, such as s197 taking h_2.i(197).
   */
  private static final float s00 = h_2.i(0);
  public final float getS00() {
    return s00;
  }

  private static final float s02 = h_2.i(2);
  public final float getS02() {
    return s02;
  }

  private static final float s04 = h_2.i(4);
  public final float getS04() {
    return s04;
  }

  private static final float s08 = h_2.i(8);
  public final float getS08() {
    return s08;
  }

  private static final float s12 = h_2.i(12);
  public final float getS12() {
    return s12;
  }

  private static final float s16 = h_2.i(16);
  public final float getS16() {
    return s16;
  }

  private static final float s20 = h_2.i(20);
  public final float getS20() {
    return s20;
  }

  private static final float s22 = h_2.i(22);
  public final float getS22() {
    return s22;
  }

  private static final float s24 = h_2.i(24);
  public final float getS24() {
    return s24;
  }

  private static final float s32 = h_2.i(32);
  public final float getS32() {
    return s32;
  }

  private static final float s40 = h_2.i(40);
  public final float getS40() {
    return s40;
  }

  private static final float s48 = h_2.i(48);
  public final float getS48() {
    return s48;
  }

  private static final float s64 = h_2.i(64);
  public final float getS64() {
    return s64;
  }

  private static final float s80 = h_2.i(80);
  public final float getS80() {
    return s80;
  }

  private static final float s96 = h_2.i(96);
  public final float getS96() {
    return s96;
  }

  private static final float s120 = h_2.i(120);
  public final float getS120() {
    return s120;
  }

  private static final float s128 = h_2.i(128);
  public final float getS128() {
    return s128;
  }

  private static final float s160 = h_2.i(160);
  public final float getS160() {
    return s160;
  }

  private static final float s197 = h_2.i(197);
  public final float getS197() {
    return s197;
  }

  private static final float s230 = h_2.i(230);
  public final float getS230() {
    return s230;
  }

  private static final float s320 = h_2.i(320);
  public final float getS320() {
    return s320;
  }

  private static final float s350 = h_2.i(350);
  public final float getS350() {
    return s350;
  }

  private static final float s400 = h_2.i(400);
  public final float getS400() {
    return s400;
  }

  private static final float s460 = h_2.i(460);
  public final float getS460() {
    return s460;
  }

}
