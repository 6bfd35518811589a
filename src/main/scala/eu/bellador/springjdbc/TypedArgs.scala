package eu.bellador.springjdbc

import scala.collection.immutable

/**
 * Method parameter for arguments with type specified.
 *
 * @param typedArgs The typed arguments
 */
final class TypedArgs(val typedArgs: immutable.Seq[TypedArg]) extends Immutable {
  require(typedArgs ne null)

  /**
   * args and argTypes are both mapped from typedArgs in order, so index i in toArgArray pairs with
   * index i in toArgTypeArray. Each call rebuilds them.
   */
  def args: immutable.Seq[AnyRef] = typedArgs.map(_.argValue)

  def argTypes: immutable.Seq[Int] = typedArgs.map(_.argType)

  /**
   * Returns the arguments as array.
   */
  def toArgArray: Array[AnyRef] = args.toArray[AnyRef]

  /**
   * Returns the argument types as array.
   */
  def toArgTypeArray: Array[Int] = argTypes.toArray
}

object TypedArgs {

  /**
   * Factory method, enabling syntax like TypedArgs(TypedArg(123, Types.NUMERIC), TypedArg("John", Types.VARCHAR),
   * TypedArg("Doe", Types.VARCHAR)).
   */
  def apply(typedArgs: TypedArg*): TypedArgs = new TypedArgs(typedArgs.toIndexedSeq)
}
