// Stand-in for Kawa 1.x gnu.mapping.Symbol.
package gnu.mapping;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Symbol {
  private static final Map<String, Symbol> INTERNED = new ConcurrentHashMap<>();
  private final String name;

  private Symbol(String name) {
    this.name = name;
  }

  public static Symbol valueOf(String name) {
    return INTERNED.computeIfAbsent(name, Symbol::new);
  }

  public String toString() {
    return name;
  }
}
