/*
 * Holds one public static array of ten fixed integer ids.
 */
package app.attrs;

public final class AttrIds {
  public static final int[] attrIds = { 0x7f040228, 0x7f040229, 0x7f04022a, 0x7f04022b, 0x7f04022c, 0x7f04022d, 0x7f04022e, 0x7f04022f, 0x7f040230, 0x7f040231, };
}
