/*
 * Builds references that tie actions of the Spaces controller to their routes, each with its HTTP
 * verb and path pattern. Every method follows the same path: find the controller instance through
 * the running application's global settings, or through Play's default global when no application
 * is running, call the action with the given arguments, and wrap the result in a HandlerRef. The
 * HandlerDef beside it carries the parameter types, the verb, a route comment and the path, which
 * starts with the shared route prefix.
 */
package controllers.ref

import play.core.Router.HandlerDef

import play.api.mvc._

import models.UUID

import Routes.{prefix => _prefix}

/**
 * Holds no state, so its methods can be called in any order and as often as needed.
 */
class ReverseSpaces {


/**
 * The POST twin of selectExtractors, which uses the same extractors path; only the verb tells the
 * two routes apart.
 */
def updateExtractors(id:UUID): HandlerRef[_] = {
   // The path segment $id<[^/]+> matches one segment without slashes, so "spaces/abc/extractors"
   // binds id to "abc".
   new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).updateExtractors(id), HandlerDef(this, "controllers.Spaces", "updateExtractors", Seq(classOf[UUID]), "POST", """""", _prefix + """spaces/$id<[^/]+>/extractors""")
)
                      }
   

/**
 * The classOf list must match the action's parameter order (UUID, Int, String), since HandlerDef
 * records the signature by position.
 */
def getSpace(id:UUID, size:Int, direction:String): HandlerRef[_] = {
   new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).getSpace(id, size, direction), HandlerDef(this, "controllers.Spaces", "getSpace", Seq(classOf[UUID], classOf[Int], classOf[String]), "GET", """""", _prefix + """spaces/$id<[^/]+>""")
)
                      }
   

/**
 * Has a fixed path with no id segment, so index, size and mode do not appear in the path pattern.
 */
def followingSpaces(index:Int, size:Int, mode:String): HandlerRef[_] = {
   new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).followingSpaces(index, size, mode), HandlerDef(this, "controllers.Spaces", "followingSpaces", Seq(classOf[Int], classOf[Int], classOf[String]), "GET", """""", _prefix + """spaces/following""")
)
                      }
   

def inviteToSpace(id:UUID): HandlerRef[_] = {
   new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).inviteToSpace(id), HandlerDef(this, "controllers.Spaces", "inviteToSpace", Seq(classOf[UUID]), "POST", """""", _prefix + """spaces/$id<[^/]+>/invite""")
)
                      }
   

/**
 * Takes no arguments, so its parameter list in HandlerDef is an empty Seq.
 */
def submit(): HandlerRef[_] = {
   new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).submit(), HandlerDef(this, "controllers.Spaces", "submit", Seq(), "POST", """""", _prefix + """spaces/submit""")
)
                      }
   

/**
 * Read-only GET on the same path that updateExtractors posts to.
 */
def selectExtractors(id:UUID): HandlerRef[_] = {
   new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).selectExtractors(id), HandlerDef(this, "controllers.Spaces", "selectExtractors", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/$id<[^/]+>/extractors""")
)
                      }
   

def manageUsers(id:UUID): HandlerRef[_] = {
   new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).manageUsers(id), HandlerDef(this, "controllers.Spaces", "manageUsers", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/$id<[^/]+>/users""")
)
                      }
   

/**
 * Index and limit are passed straight to the action unchanged; no bounds are checked here.
 */
def stagingArea(id:UUID, index:Int, limit:Int): HandlerRef[_] = {
   new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).stagingArea(id, index, limit), HandlerDef(this, "controllers.Spaces", "stagingArea", Seq(classOf[UUID], classOf[Int], classOf[Int]), "GET", """""", _prefix + """spaces/$id<[^/]+>/stagingArea""")
)
                      }
   

/**
 * Like submit, the path has no id, and this GET shares the spaces prefix with the POST to
 * spaces/submit.
 */
def newSpace(): HandlerRef[_] = {
   new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).newSpace(), HandlerDef(this, "controllers.Spaces", "newSpace", Seq(), "GET", """""", _prefix + """spaces/new""")
)
                      }
   

/**
 * Despite its update-like name, it is registered as a GET, not a POST.
 */
def updateSpace(id:UUID): HandlerRef[_] = {
   new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).updateSpace(id), HandlerDef(this, "controllers.Spaces", "updateSpace", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/$id<[^/]+>/updateSpace""")
)
                      }
   

def addRequest(id:UUID): HandlerRef[_] = {
   new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).addRequest(id), HandlerDef(this, "controllers.Spaces", "addRequest", Seq(classOf[UUID]), "GET", """""", _prefix + """spaces/$id<[^/]+>/addRequest""")
)
                      }
   

/**
 * The only route whose HandlerDef carries a non-empty comment, the Spaces section banner. Its nine
 * classOf entries follow the argument order, and classOf[Option[String]] keeps only the Option
 * class because of erasure.
 */
def list(when:String, date:String, size:Int, mode:String, owner:Option[String], showAll:Boolean, showPublic:Boolean, onlyTrial:Boolean, showOnlyShared:Boolean): HandlerRef[_] = {
   new HandlerRef(play.api.Play.maybeApplication.map(_.global).getOrElse(play.api.DefaultGlobal).getControllerInstance(classOf[controllers.Spaces]).list(when, date, size, mode, owner, showAll, showPublic, onlyTrial, showOnlyShared), HandlerDef(this, "controllers.Spaces", "list", Seq(classOf[String], classOf[String], classOf[Int], classOf[String], classOf[Option[String]], classOf[Boolean], classOf[Boolean], classOf[Boolean], classOf[Boolean]), "GET", """ ----------------------------------------------------------------------
 Spaces
 ----------------------------------------------------------------------""", _prefix + """spaces""")
)
                      }
   

}
