package eu.bellador.springjdbc

import scala.collection.immutable

/**
 * Method parameter for arguments without type specified.
 *
 * @param args The arguments
 */
final class Args(val args: immutable.Seq[AnyRef]) extends Immutable {
  // A null sequence fails this check with IllegalArgumentException, but null elements inside it
  // are still accepted.
  require(args ne null)

  /**
   * Returns the arguments as array.
   */
  def toArray: Array[AnyRef] = args.toArray[AnyRef]
}

object Args {

  /**
   * Factory method, enabling syntax like Args(123, "John", "Doe").
   */
  def apply(args: AnyRef*): Args = new Args(args.toIndexedSeq)
}
