// Stand-in for Kawa 1.x gnu.mapping.WrongType.
package gnu.mapping;

public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procName, int argNumber, Object argValue) {
    super("Argument " + argNumber + " to " + procName + " has the wrong type: " + argValue, cause);
  }
}
