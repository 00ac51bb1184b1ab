// Stand-in for the mail server: each sent mail is kept in memory and printed.
package services

import scala.collection.mutable.ListBuffer

case class Mail(to: String, subject: String, body: String)

object Mailer {
  val sent: ListBuffer[Mail] = ListBuffer.empty

  def send(to: String, subject: String, body: String): Unit = synchronized {
    sent += Mail(to, subject, body)
    println(s"MAIL to $to: $subject\n$body")
  }
}
