// Stand-in for the sign-in service: whoever the session names under `email` is signed in.
package services

import play.api.mvc.Request

object SignIn {
  def email(request: Request[_]): Option[String] = request.session.get("email").map(_.trim).filter(_.nonEmpty)
}
