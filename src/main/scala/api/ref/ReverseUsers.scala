/*
 * Builds Play handler references for the user actions. Each method looks up the api.Users
 * controller, calls the matching action with its arguments, and pairs the result with a HandlerDef
 * that records the controller, method name, parameter classes, HTTP verb, comment text and route
 * pattern. Every pattern is appended to the router prefix, which is imported as _prefix. No state
 * is kept between calls, so the methods can be called in any order.
 */
import play.core.Router.HandlerDef

import Routes.{ prefix => _prefix }
import models.UUID

package api.ref {
  // Handler references for the api.Users actions; the controller instance comes from the running application's global settings
  class ReverseUsers {
    /**
     * The id comes from the path through $id<[^/]+>, which matches a single segment with no slash;
     * firstName and lastName are listed in the parameter classes but are not part of the pattern.
     */
    def updateName(id:UUID, firstName:String, lastName:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).updateName(id, firstName, lastName), HandlerDef(this, "api.Users", "updateName", Seq(classOf[UUID], classOf[String], classOf[String]), "POST", """""", _prefix + """api/users/$id<[^/]+>/updateName""")
      )
    }
  
    /**
     * With prefix "/", the pattern becomes "/api/users/$id<[^/]+>", so "/api/users/abc" fills $id
     * with abc, while "/api/users/abc/updateName" has a second segment and does not fit this
     * pattern.
     */
    def findById(id:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).findById(id), HandlerDef(this, "api.Users", "findById", Seq(classOf[UUID]), "GET", """""", _prefix + """api/users/$id<[^/]+>""")
      )
    }
  
    /**
     * The action takes no arguments, so the parameter class list is empty and the route is the
     * fixed api/me path.
     */
    def getUser(): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).getUser(), HandlerDef(this, "api.Users", "getUser", Seq(), "GET", """""", _prefix + """api/me""")
      )
    }
  
    def list(): play.api.mvc.HandlerRef[_] = {
      // The triple-quoted banner is the route's comment text carried in the HandlerDef; every
      // other method here passes an empty string in that slot.
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).list(), HandlerDef(this, "api.Users", "list", Seq(), "GET", """ ----------------------------------------------------------------------
 USERS API
 ----------------------------------------------------------------------""", _prefix + """api/users""")
      )
    }
  
    /**
     * None of the three arguments appears in the path pattern; the list is recorded as
     * classOf[List[String]], whose element type is erased at runtime.
     */
    def createNewListInUser(email:String, field:String, fieldList:List[String]): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).createNewListInUser(email, field, fieldList), HandlerDef(this, "api.Users", "createNewListInUser", Seq(classOf[String], classOf[String], classOf[List[String]]), "POST", """""", _prefix + """api/users/createNewListInUser""")
      )
    }
  
    def findByEmail(email:String): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).findByEmail(email), HandlerDef(this, "api.Users", "findByEmail", Seq(classOf[String]), "GET", """""", _prefix + """api/users/email/$email<[^/]+>""")
      )
    }
  
    def addUserDatasetView(email:String, dataset:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).addUserDatasetView(email, dataset), HandlerDef(this, "api.Users", "addUserDatasetView", Seq(classOf[String], classOf[UUID]), "POST", """""", _prefix + """api/users/addUserDatasetView""")
      )
    }
  
    /**
     * follow and unfollow take the same UUID parameter and POST verb, and differ only in the
     * action called and the path.
     */
    def unfollow(followeeUUID:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).unfollow(followeeUUID), HandlerDef(this, "api.Users", "unfollow", Seq(classOf[UUID]), "POST", """""", _prefix + """api/users/unfollow""")
      )
    }
  
    def follow(followeeUUID:UUID): play.api.mvc.HandlerRef[_] = {
      new play.api.mvc.HandlerRef(
        play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[api.Users]).follow(followeeUUID), HandlerDef(this, "api.Users", "follow", Seq(classOf[UUID]), "POST", """""", _prefix + """api/users/follow""")
      )
    }
  
  }


}
