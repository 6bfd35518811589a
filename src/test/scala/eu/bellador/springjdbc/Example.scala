/*
 * Runs the four parameter holders end to end against an H2 database in memory: it creates the
 * person table, inserts ids 1 to 4 with plain positional, typed positional, named and named typed
 * arguments, then prints every row.
 */
package eu.bellador.springjdbc

import java.sql.Types

import org.springframework.jdbc.core.JdbcTemplate
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate
import org.springframework.jdbc.datasource.SingleConnectionDataSource

import eu.bellador.springjdbc.namedparam.{NamedArgs, NamedTypedArgs}

/**
 * The library's example: writes a row with each parameter object into H2 in memory, then prints the rows.
 */
object Example {

  def main(arguments: Array[String]): Unit = {
    // Suppressing close keeps the one connection, and so the in-memory database, alive between
    // statements.
    val jdbc = new JdbcTemplate(new SingleConnectionDataSource("jdbc:h2:mem:", true))
    val named = new NamedParameterJdbcTemplate(jdbc)
    jdbc.execute("CREATE TABLE person (id INT, name VARCHAR(20))")
    val sql = "INSERT INTO person VALUES (?, ?)"
    val namedSql = "INSERT INTO person VALUES (:id, :name)"

    jdbc.update(sql, Args(Int.box(1), "John").toArray: _*)
    val typedArgs = TypedArgs(TypedArg(Int.box(2), Types.INTEGER), TypedArg("Jane", Types.VARCHAR))
    jdbc.update(sql, typedArgs.toArgArray, typedArgs.toArgTypeArray)
    named.update(namedSql, NamedArgs("id" -> Int.box(3), "name" -> "Jim").toJavaMap)
    named.update(namedSql,
      NamedTypedArgs("id" -> TypedArg(Int.box(4), Types.INTEGER), "name" -> TypedArg("Joe", Types.VARCHAR)).toSqlParameterSource)

    // Ordering by id prints the rows in the order they were written.
    jdbc.queryForList("SELECT * FROM person ORDER BY id").forEach(row => println(row))
  }
}
