/*
 * Holds an immutable spacing scale of 24 float steps, named s00 through s460, with value-based
 * equals, hashCode and toString. Instances come from the public constructor that takes a k_2
 * argument, or from the mask constructor, which fills each flagged step from SpaceDefaults and
 * then goes through that same constructor with null. Both paths end in the private constructor
 * that assigns the fields. getThumbnailSize and getIconSize return s80 and s20 under other names.
 * A new step has to be added to every constructor, the mask's bit order, equals, hashCode and
 * toString together.
 */
package layout;

import d3.h_2;

import u60.k_2;

/**
 * Spacing scale, one value per step from s00 to s460.
 */
public final class Space2 {

  public static final int ZERO = 0;

  /**
   * The 24 steps follow one order everywhere: the constructor parameters, the mask bits (s00 is
   * bit 0, s460 is bit 23), equals, hashCode and toString. Keeping that single order is what lets
   * each of them line up field for field.
   */
  private final float s00;
  private final float s02;
  private final float s04;
  private final float s08;
  private final float s12;
  private final float s16;
  private final float s20;
  private final float s22;
  private final float s24;
  private final float s32;
  private final float s40;
  private final float s48;
  private final float s64;
  private final float s80;
  private final float s96;
  private final float s120;
  private final float s128;
  private final float s160;
  private final float s197;
  private final float s230;
  private final float s320;
  private final float s350;
  private final float s400;
  private final float s460;

  /**
   * Passes every value unchanged to the private constructor without storing the k_2 argument, and
   * the mask constructor calls this one with null for it.
   */
  public Space2(float s00, float s02, float s04, float s08, float s12, float s16, float s20, float s22,
      float s24, float s32, float s40, float s48, float s64, float s80, float s96, float s120, float s128,
      float s160, float s197, float s230, float s320, float s350, float s400, float s460, k_2 marker) {
    this(s00, s02, s04, s08, s12, s16, s20, s22, s24, s32, s40, s48, s64, s80, s96, s120, s128, s160,
      s197, s230, s320, s350, s400, s460);
  }

  /**
   * Only place that assigns the fields; each argument goes straight to the field of the same name
   * with no checks, so negative, NaN or unordered steps are kept as given.
   */
  private Space2(float s00, float s02, float s04, float s08, float s12, float s16, float s20, float s22,
      float s24, float s32, float s40, float s48, float s64, float s80, float s96, float s120, float s128,
      float s160, float s197, float s230, float s320, float s350, float s400, float s460) {
    this.s00 = s00;
    this.s02 = s02;
    this.s04 = s04;
    this.s08 = s08;
    this.s12 = s12;
    this.s16 = s16;
    this.s20 = s20;
    this.s22 = s22;
    this.s24 = s24;
    this.s32 = s32;
    this.s40 = s40;
    this.s48 = s48;
    this.s64 = s64;
    this.s80 = s80;
    this.s96 = s96;
    this.s120 = s120;
    this.s128 = s128;
    this.s160 = s160;
    this.s197 = s197;
    this.s230 = s230;
    this.s320 = s320;
    this.s350 = s350;
    this.s400 = s400;
    this.s460 = s460;
  }

  /**
   * Each set bit of defaultsMask, lowest bit first, replaces the matching
   * argument with its value from SpaceDefaults.
   */
  public Space2(float s00, float s02, float s04, float s08, float s12, float s16, float s20, float s22,
      float s24, float s32, float s40, float s48, float s64, float s80, float s96, float s120, float s128,
      float s160, float s197, float s230, float s320, float s350, float s400, float s460, int defaultsMask,
      k_2 marker) {
    // For defaultsMask 0x5, bits 0 and 2 are set, so s00 and s04 come from SpaceDefaults (h_2.i(0)
    // and h_2.i(4)) and the other 22 steps keep their arguments. A mask of 0 keeps all arguments,
    // 0xFFFFFF takes all defaults, and bits above 0x800000 are never tested. Reading
    // SpaceDefaults.INSTANCE here loads that class on first use, and the chosen values then pass
    // through the k_2 constructor with null.
    this((defaultsMask & 1) != 0 ? SpaceDefaults.INSTANCE.getS00() : s00,
      (defaultsMask & 2) != 0 ? SpaceDefaults.INSTANCE.getS02() : s02,
      (defaultsMask & 4) != 0 ? SpaceDefaults.INSTANCE.getS04() : s04,
      (defaultsMask & 8) != 0 ? SpaceDefaults.INSTANCE.getS08() : s08,
      (defaultsMask & 0x10) != 0 ? SpaceDefaults.INSTANCE.getS12() : s12,
      (defaultsMask & 0x20) != 0 ? SpaceDefaults.INSTANCE.getS16() : s16,
      (defaultsMask & 0x40) != 0 ? SpaceDefaults.INSTANCE.getS20() : s20,
      (defaultsMask & 0x80) != 0 ? SpaceDefaults.INSTANCE.getS22() : s22,
      (defaultsMask & 0x100) != 0 ? SpaceDefaults.INSTANCE.getS24() : s24,
      (defaultsMask & 0x200) != 0 ? SpaceDefaults.INSTANCE.getS32() : s32,
      (defaultsMask & 0x400) != 0 ? SpaceDefaults.INSTANCE.getS40() : s40,
      (defaultsMask & 0x800) != 0 ? SpaceDefaults.INSTANCE.getS48() : s48,
      (defaultsMask & 0x1000) != 0 ? SpaceDefaults.INSTANCE.getS64() : s64,
      (defaultsMask & 0x2000) != 0 ? SpaceDefaults.INSTANCE.getS80() : s80,
      (defaultsMask & 0x4000) != 0 ? SpaceDefaults.INSTANCE.getS96() : s96,
      (defaultsMask & 0x8000) != 0 ? SpaceDefaults.INSTANCE.getS120() : s120,
      (defaultsMask & 0x10000) != 0 ? SpaceDefaults.INSTANCE.getS128() : s128,
      (defaultsMask & 0x20000) != 0 ? SpaceDefaults.INSTANCE.getS160() : s160,
      (defaultsMask & 0x40000) != 0 ? SpaceDefaults.INSTANCE.getS197() : s197,
      (defaultsMask & 0x80000) != 0 ? SpaceDefaults.INSTANCE.getS230() : s230,
      (defaultsMask & 0x100000) != 0 ? SpaceDefaults.INSTANCE.getS320() : s320,
      (defaultsMask & 0x200000) != 0 ? SpaceDefaults.INSTANCE.getS350() : s350,
      (defaultsMask & 0x400000) != 0 ? SpaceDefaults.INSTANCE.getS400() : s400,
      (defaultsMask & 0x800000) != 0 ? SpaceDefaults.INSTANCE.getS460() : s460,
      null);
  }

  public final float getS00() {
    return s00;
  }

  public final float getS02() {
    return s02;
  }

  public final float getS04() {
    return s04;
  }

  public final float getS08() {
    return s08;
  }

  public final float getS12() {
    return s12;
  }

  public final float getS16() {
    return s16;
  }

  public final float getS20() {
    return s20;
  }

  public final float getS22() {
    return s22;
  }

  public final float getS24() {
    return s24;
  }

  public final float getS32() {
    return s32;
  }

  public final float getS40() {
    return s40;
  }

  public final float getS48() {
    return s48;
  }

  public final float getS64() {
    return s64;
  }

  /** The side of a list row's thumbnail. */
  public final float getThumbnailSize() {
    // Returns the same field as getS80, so a Space2 built with another s80 changes the thumbnail
    // size and the s80 step together.
    return s80;
  }

  /** The side of an icon beside a line of text. */
  public final float getIconSize() {
    // Shares the s20 field with getS20; there is no separate icon value to set.
    return s20;
  }

  public final float getS80() {
    return s80;
  }

  public final float getS96() {
    return s96;
  }

  public final float getS120() {
    return s120;
  }

  public final float getS128() {
    return s128;
  }

  public final float getS197() {
    return s197;
  }

  public final float getS230() {
    return s230;
  }

  public final float getS320() {
    return s320;
  }

  public final float getS350() {
    return s350;
  }

  public final float getS400() {
    return s400;
  }

  public final float getS460() {
    return s460;
  }

  @Override
  public boolean equals(Object other) {
    // Identity short-circuits first; the instanceof test also makes null and any other type
    // unequal.
    if (this == other) return true;
    if (!(other instanceof Space2)) return false;
    Space2 space = (Space2) other;
    // Each step is compared with h_2.m in declaration order and the first mismatch returns false,
    // so all 24 fields must match for a true result.
    if (!h_2.m(s00, space.s00)) return false;
    if (!h_2.m(s02, space.s02)) return false;
    if (!h_2.m(s04, space.s04)) return false;
    if (!h_2.m(s08, space.s08)) return false;
    if (!h_2.m(s12, space.s12)) return false;
    if (!h_2.m(s16, space.s16)) return false;
    if (!h_2.m(s20, space.s20)) return false;
    if (!h_2.m(s22, space.s22)) return false;
    if (!h_2.m(s24, space.s24)) return false;
    if (!h_2.m(s32, space.s32)) return false;
    if (!h_2.m(s40, space.s40)) return false;
    if (!h_2.m(s48, space.s48)) return false;
    if (!h_2.m(s64, space.s64)) return false;
    if (!h_2.m(s80, space.s80)) return false;
    if (!h_2.m(s96, space.s96)) return false;
    if (!h_2.m(s120, space.s120)) return false;
    if (!h_2.m(s128, space.s128)) return false;
    if (!h_2.m(s160, space.s160)) return false;
    if (!h_2.m(s197, space.s197)) return false;
    if (!h_2.m(s230, space.s230)) return false;
    if (!h_2.m(s320, space.s320)) return false;
    if (!h_2.m(s350, space.s350)) return false;
    if (!h_2.m(s400, space.s400)) return false;
    if (!h_2.m(s460, space.s460)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from h_2.p(s00) and, for each later step in declaration order, multiplies the running
    // total by 31 and adds that step's h_2.p value. With just two steps a and b the result would
    // be h_2.p(a) * 31 + h_2.p(b). Products beyond int range wrap around without error.
    int result = h_2.p(s00);
    result = result * 31 + h_2.p(s02);
    result = result * 31 + h_2.p(s04);
    result = result * 31 + h_2.p(s08);
    result = result * 31 + h_2.p(s12);
    result = result * 31 + h_2.p(s16);
    result = result * 31 + h_2.p(s20);
    result = result * 31 + h_2.p(s22);
    result = result * 31 + h_2.p(s24);
    result = result * 31 + h_2.p(s32);
    result = result * 31 + h_2.p(s40);
    result = result * 31 + h_2.p(s48);
    result = result * 31 + h_2.p(s64);
    result = result * 31 + h_2.p(s80);
    result = result * 31 + h_2.p(s96);
    result = result * 31 + h_2.p(s120);
    result = result * 31 + h_2.p(s128);
    result = result * 31 + h_2.p(s160);
    result = result * 31 + h_2.p(s197);
    result = result * 31 + h_2.p(s230);
    result = result * 31 + h_2.p(s320);
    result = result * 31 + h_2.p(s350);
    result = result * 31 + h_2.p(s400);
    result = result * 31 + h_2.p(s460);
    return result;
  }

  @Override
  public String toString() {
    // The text opens with Space( rather than the class name and lists all 24 steps in declaration
    // order, each formatted by h_2.q.
    return "Space(s00=" + h_2.q(s00)
      + ", s02=" + h_2.q(s02)
      + ", s04=" + h_2.q(s04)
      + ", s08=" + h_2.q(s08)
      + ", s12=" + h_2.q(s12)
      + ", s16=" + h_2.q(s16)
      + ", s20=" + h_2.q(s20)
      + ", s22=" + h_2.q(s22)
      + ", s24=" + h_2.q(s24)
      + ", s32=" + h_2.q(s32)
      + ", s40=" + h_2.q(s40)
      + ", s48=" + h_2.q(s48)
      + ", s64=" + h_2.q(s64)
      + ", s80=" + h_2.q(s80)
      + ", s96=" + h_2.q(s96)
      + ", s120=" + h_2.q(s120)
      + ", s128=" + h_2.q(s128)
      + ", s160=" + h_2.q(s160)
      + ", s197=" + h_2.q(s197)
      + ", s230=" + h_2.q(s230)
      + ", s320=" + h_2.q(s320)
      + ", s350=" + h_2.q(s350)
      + ", s400=" + h_2.q(s400)
      + ", s460=" + h_2.q(s460) + ")";
  }
}
