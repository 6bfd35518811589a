/*
 * Checks the four parameter holders against H2 in memory: the insertion tests write row 1 through
 * one holder each and read its name back, and the others check null handling, repeated names,
 * copying and the empty case. JUnit makes a fresh instance per test, so each test gets its own
 * connection, database and person table.
 */
package eu.bellador.springjdbc

import java.sql.Types.{INTEGER, VARCHAR}

import org.junit.Assert.{assertArrayEquals, assertEquals, assertTrue, fail}
import org.junit.Test
import org.springframework.jdbc.core.JdbcTemplate
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate
import org.springframework.jdbc.datasource.SingleConnectionDataSource

import eu.bellador.springjdbc.namedparam.{NamedArgs, NamedTypedArgs}

final class ArgsTest {
  /**
   * Suppressing close keeps this single connection, and with it the private in-memory database,
   * open across calls.
   */
  private val jdbc = new JdbcTemplate(new SingleConnectionDataSource("jdbc:h2:mem:", true))
  private val named = new NamedParameterJdbcTemplate(jdbc)
  private val sql = "INSERT INTO person VALUES (?, ?)"
  private val namedSql = "INSERT INTO person VALUES (:id, :name)"
  jdbc.execute("CREATE TABLE person (id INT, name VARCHAR(9))")

  private def name: String = jdbc.queryForObject("SELECT name FROM person WHERE id = 1", classOf[String])

  @Test def args(): Unit = {
    jdbc.update(sql, Args(Int.box(1), "John").toArray: _*)
    assertEquals("John", name)
  }

  @Test def typedArgs(): Unit = {
    val args = TypedArgs(TypedArg(Int.box(1), INTEGER), TypedArg("John", VARCHAR))
    // Values and types go in as parallel arrays, so index n of each must describe the same
    // placeholder.
    jdbc.update(sql, args.toArgArray, args.toArgTypeArray)
    assertEquals("John", name)
  }

  @Test def namedArgs(): Unit = {
    named.update(namedSql, NamedArgs("id" -> Int.box(1), "name" -> "John").toJavaMap)
    assertEquals("John", name)
  }

  @Test def namedTypedArgs(): Unit = {
    named.update(namedSql,
      NamedTypedArgs("id" -> TypedArg(Int.box(1), INTEGER), "name" -> TypedArg("John", VARCHAR)).toSqlParameterSource)
    assertEquals("John", name)
  }

  @Test def nullSequenceOrMapIsRefusedButNullElementIsAccepted(): Unit = {
    for (build <- Seq(() => new Args(null), () => new TypedArgs(null), () => new NamedArgs(null),
      () => new NamedTypedArgs(null)))
      // fail throws an AssertionError, which this catch does not match, so a constructor accepting
      // null fails the test.
      try { build(); fail() } catch { case _: IllegalArgumentException => }
    assertArrayEquals(Array[AnyRef](null, "x"), Args(null, "x").toArray)
  }

  @Test def repeatedNameKeepsItsLastValue(): Unit = {
    assertEquals("b", NamedArgs("n" -> "a", "n" -> "b").toJavaMap.get("n"))
    val source = NamedTypedArgs("n" -> TypedArg("a", VARCHAR), "n" -> TypedArg("b", INTEGER)).toSqlParameterSource
    // Comparing value and type together proves both come from the last entry, not a mix of the
    // two.
    assertEquals(("b", INTEGER), (source.getValue("n"), source.getSqlType("n")))
  }

  @Test def toJavaMapIsACopyTheCallerMayChange(): Unit = {
    val args = NamedArgs("n" -> "a")
    args.toJavaMap.put("n", "b")
    assertEquals("a", args.toJavaMap.get("n"))
  }

  @Test def emptyNamedTypedArgsGiveASourceWithoutParameters(): Unit =
    assertTrue(NamedTypedArgs().toSqlParameterSource.getParameterNames.isEmpty)
}
