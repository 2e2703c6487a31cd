// Stand-in for Kawa 1.x gnu.mapping.CallContext.
package gnu.mapping;

public class CallContext {
  public Procedure proc;
  public int pc;
  public Object value1, value2, value3, value4;
}
