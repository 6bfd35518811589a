package eu.bellador.springjdbc.namedparam

import scala.collection.JavaConverters.mapAsJavaMapConverter

/**
 * Method parameter for named parameter arguments without type specified.
 *
 * @param args The named arguments
 */
final class NamedArgs(val args: Map[String, AnyRef]) extends Immutable {
  require(args ne null)

  /**
   * A fresh HashMap copy, so changes made by the caller never reach this immutable Map.
   */
  def toJavaMap: java.util.Map[String, AnyRef] = new java.util.HashMap(args.asJava)
}

/**
 * Repeated names keep only the last value given.
 */
object NamedArgs {

  /**
   * Factory method, enabling syntax like NamedArgs("id" -> 123, "firstName" -> "John", "lastName" -> "Doe").
   */
  def apply(args: (String, AnyRef)*): NamedArgs = new NamedArgs(args.toMap)
}
