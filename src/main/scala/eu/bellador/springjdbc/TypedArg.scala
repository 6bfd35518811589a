package eu.bellador.springjdbc

/**
 * Argument with type specified.
 *
 * @param argValue The argument value, null for SQL NULL
 * @param argType The SQL type of the argument, a constant of java.sql.Types
 */
final class TypedArg(val argValue: AnyRef, val argType: Int) extends Immutable

object TypedArg {

  /**
   * Factory method, enabling syntax like TypedArg("John", Types.VARCHAR).
   */
  def apply(argValue: AnyRef, argType: Int): TypedArg = new TypedArg(argValue, argType)
}
