// Stand-in for Kawa 1.x gnu.mapping.Values.
package gnu.mapping;

public class Values {
  public static final Values empty = new Values();
}
