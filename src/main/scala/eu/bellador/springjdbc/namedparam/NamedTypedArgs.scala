package eu.bellador.springjdbc.namedparam

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource
import org.springframework.jdbc.core.namedparam.SqlParameterSource

import eu.bellador.springjdbc.TypedArg

/**
 * Method parameter for named parameter arguments with type specified.
 *
 * @param typedArgs The named and typed arguments
 */
final class NamedTypedArgs(val typedArgs: Map[String, TypedArg]) extends Immutable {
  require(typedArgs ne null)

  /**
   * Builds a new source on each call, registering every name with both its value and SQL type. An
   * empty map gives a source without parameters.
   */
  def toSqlParameterSource: SqlParameterSource = {
    val result = new MapSqlParameterSource

    for ((name, typedArg) <- typedArgs) {
      result.addValue(name, typedArg.argValue, typedArg.argType)
    }
    result
  }
}

/**
 * When a name repeats, Map keeps only the last pair.
 */
object NamedTypedArgs {

  /**
   * Factory method, enabling syntax like NamedTypedArgs("id" -> TypedArg(123, Types.NUMERIC),
   * "firstName" -> TypedArg("John", Types.VARCHAR), "lastName" -> TypedArg("Doe", Types.VARCHAR)).
   */
  def apply(typedArgs: (String, TypedArg)*): NamedTypedArgs = new NamedTypedArgs(Map(typedArgs: _*))
}
