package api

import com.typesafe.config.ConfigFactory
import play.api.mvc._
import scala.jdk.CollectionConverters._

class Events extends ApiController {
  /** Mails the exception report {message, stack?} to each address of the setting `admins`. */
  def sendExceptionEmail(): Action[AnyContent] = UserAction { (request, user) =>
    fields(request, "message") { case List(message) =>
      val body = s"Reported by ${user.email}\n\n$message\n\n${field(request, "stack").getOrElse("")}"
      ConfigFactory.load().getStringList("admins").asScala.foreach(services.Mailer.send(_, "Exception report", body))
      success
    }
  }
}
