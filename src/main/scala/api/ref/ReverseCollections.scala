/*
 * Builds, for each action of the api.Collections controller, a HandlerRef that pairs a call to
 * that action with a HandlerDef describing its route. Every method has the same shape. It takes
 * the running application's global settings when Play.maybeApplication holds one, otherwise
 * DefaultGlobal, and asks it for the api.Collections instance through getControllerInstance. It
 * then calls the matching action with its own arguments. The HandlerDef records this object, the
 * controller and method names, the parameter classes in argument order, the HTTP verb, the route's
 * comment text and a path pattern appended to Routes.prefix. The methods share no state and can be
 * called in any order, since each one repeats the global lookup itself.
 */
import play.core.Router.HandlerDef

import models.UUID

package api.ref {

  /**
   * Has no fields, and every method constructs a new HandlerRef on each call, so one instance can
   * serve any number of lookups.
   */
  class ReverseCollections {

    /**
     * A segment written as $name<[^/]+> matches one or more characters other than a slash. For
     * api/collections/abc/getParentCollections, coll_id is taken from the segment abc, and a value
     * containing a slash cannot fill that place.
     */
    def getParentCollections(coll_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).getParentCollections(coll_id), HandlerDef(this, "api.Collections", "getParentCollections", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/getParentCollections""")
    )

    /**
     * The empty Seq of parameter classes matches the empty argument list. The path is the same one
     * that list uses, and only the verb separates them: POST here, GET there.
     */
    def createCollection(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).createCollection(), HandlerDef(this, "api.Collections", "createCollection", Seq(), "POST", """""", Routes.prefix + """api/collections""")
    )

    /**
     * reindex takes two arguments, but the pattern captures only coll_id. recursive therefore
     * appears in the parameter class list without a place in the path. The Seq order, UUID then
     * Boolean, must stay in step with the argument order.
     */
    def reindex(coll_id:UUID, recursive:Boolean): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).reindex(coll_id, recursive), HandlerDef(this, "api.Collections", "reindex", Seq(classOf[UUID], classOf[Boolean]), "POST", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/reindex""")
    )

    /**
     * A GET with two captures. For api/collections/c1/removeFromSpaceAllowed/s1, coll_id is c1 and
     * space_id is s1.
     */
    def removeFromSpaceAllowed(coll_id:UUID, space_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).removeFromSpaceAllowed(coll_id, space_id), HandlerDef(this, "api.Collections", "removeFromSpaceAllowed", Seq(classOf[UUID], classOf[UUID]), "GET", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/removeFromSpaceAllowed/$space_id<[^/]+>""")
    )

    /**
     * The path segment reads addSubCollection while the method is attachSubCollection. HandlerDef
     * stores the method name as a plain string, so renaming the action means changing that string
     * too.
     */
    def attachSubCollection(coll_id:UUID, sub_coll_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).attachSubCollection(coll_id, sub_coll_id), HandlerDef(this, "api.Collections", "attachSubCollection", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/addSubCollection/$sub_coll_id<[^/]+>""")
    )

    /**
     * newCollectionWithParent sits where a coll_id segment would, so this path also fits
     * getCollection's single-capture pattern. The POST verb here is what separates it from that
     * GET route.
     */
    def createCollectionWithParent(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).createCollectionWithParent(), HandlerDef(this, "api.Collections", "createCollectionWithParent", Seq(), "POST", """""", Routes.prefix + """api/collections/newCollectionWithParent""")
    )

    /**
     * Same single-capture GET shape as getParentCollectionIds and getChildCollections, differing
     * only in the final segment and the method name.
     */
    def getChildCollectionIds(coll_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).getChildCollectionIds(coll_id), HandlerDef(this, "api.Collections", "getChildCollectionIds", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/getChildCollectionIds""")
    )

    /**
     * This and updateCollectionDescription are the only PUT routes in the class. Their final
     * segments, title and description, differ from the method names.
     */
    def updateCollectionName(coll_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).updateCollectionName(coll_id), HandlerDef(this, "api.Collections", "updateCollectionName", Seq(classOf[UUID]), "PUT", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/title""")
    )

    def updateCollectionDescription(coll_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).updateCollectionDescription(coll_id), HandlerDef(this, "api.Collections", "updateCollectionDescription", Seq(classOf[UUID]), "PUT", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/description""")
    )

    /**
     * Three arguments but only two captures. ignoreNotFound is listed as a String yet is absent
     * from this path, unlike removeDataset, where it is the last segment.
     */
    def removeSubCollection(coll_id:UUID, sub_coll_id:UUID, ignoreNotFound:String): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).removeSubCollection(coll_id, sub_coll_id, ignoreNotFound), HandlerDef(this, "api.Collections", "removeSubCollection", Seq(classOf[UUID], classOf[UUID], classOf[String]), "POST", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/removeSubCollection/$sub_coll_id<[^/]+>""")
    )

    /**
     * The path says unsetRootFlag while the method is unsetRootSpace. setRootSpace uses rootFlag
     * with the same two captures and the same verb.
     */
    def unsetRootSpace(coll_id:UUID, spaceId:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).unsetRootSpace(coll_id, spaceId), HandlerDef(this, "api.Collections", "unsetRootSpace", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/unsetRootFlag/$spaceId<[^/]+>""")
    )

    /**
     * The comment string passed to HandlerDef is the route's own note, copied as written. All
     * three arguments are captured, so api/collections/c1/datasetsRemove/d1/true gives coll_id c1,
     * ds_id d1 and ignoreNotFound the String true.
     */
    def removeDataset(coll_id:UUID, ds_id:UUID, ignoreNotFound:String): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).removeDataset(coll_id, ds_id, ignoreNotFound), HandlerDef(this, "api.Collections", "removeDataset", Seq(classOf[UUID], classOf[UUID], classOf[String]), "POST", """ deprecrated use DELETE""", Routes.prefix + """api/collections/$coll_id<[^/]+>/datasetsRemove/$ds_id<[^/]+>/$ignoreNotFound<[^/]+>""")
    )

    /**
     * The only route whose one capture is a dataset id rather than a collection id. title, date
     * and limit are listed as Option[String], Option[String] and Int. classOf[Option[String]]
     * erases to the plain Option class at runtime, so the two Option entries look alike there.
     */
    def addDatasetToCollectionOptions(ds_id:UUID, title:Option[String], date:Option[String], limit:Int): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).addDatasetToCollectionOptions(ds_id, title, date, limit), HandlerDef(this, "api.Collections", "addDatasetToCollectionOptions", Seq(classOf[UUID], classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", Routes.prefix + """api/collections/datasetPossibleParents/$ds_id<[^/]+>""")
    )

    /**
     * The capture in the collection position is named c_id here rather than coll_id, and the
     * preview capture is p_id. The parameter list follows the same order.
     */
    def attachPreview(c_id:UUID, p_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).attachPreview(c_id, p_id), HandlerDef(this, "api.Collections", "attachPreview", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/collections/$c_id<[^/]+>/previews/$p_id<[^/]+>""")
    )

    def getChildCollections(coll_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).getChildCollections(coll_id), HandlerDef(this, "api.Collections", "getChildCollections", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/getChildCollections""")
    )

    /**
     * Carries the same deprecation note as removeDataset. It is a POST to a remove suffix after
     * the single collection capture.
     */
    def removeCollection(coll_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).removeCollection(coll_id), HandlerDef(this, "api.Collections", "removeCollection", Seq(classOf[UUID]), "POST", """ deprecrated use DELETE""", Routes.prefix + """api/collections/$coll_id<[^/]+>/remove""")
    )

    /**
     * canEdit is a literal segment, yet getCollection's pattern api/collections/$coll_id<[^/]+>
     * also matches api/collections/canEdit. Both are GET, so which one handles such a request
     * depends on Play's first-matching-route rule.
     */
    def listCanEdit(title:Option[String], date:Option[String], limit:Int): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).listCanEdit(title, date, limit), HandlerDef(this, "api.Collections", "listCanEdit", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", Routes.prefix + """api/collections/canEdit""")
    )

    /**
     * limit and showAll are not in the path. classOf maps their Int and Boolean types to the
     * primitive int and boolean classes.
     */
    def getAllCollections(limit:Int, showAll:Boolean): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).getAllCollections(limit, showAll), HandlerDef(this, "api.Collections", "getAllCollections", Seq(classOf[Int], classOf[Boolean]), "GET", """""", Routes.prefix + """api/collections/allCollections""")
    )

    /**
     * Takes no arguments and has no captures. Like rootCollections and allCollections, its literal
     * last segment also fits getCollection's single-capture pattern.
     */
    def getTopLevelCollections(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).getTopLevelCollections(), HandlerDef(this, "api.Collections", "getTopLevelCollections", Seq(), "GET", """""", Routes.prefix + """api/collections/topLevelCollections""")
    )

    /**
     * The single-segment GET under api/collections: any one slash-free segment matches. That
     * includes canEdit, allCollections, topLevelCollections, rootCollections and possibleParents,
     * which are literal routes elsewhere in this class.
     */
    def getCollection(coll_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).getCollection(coll_id), HandlerDef(this, "api.Collections", "getCollection", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>""")
    )

    /**
     * Counterpart of unsetRootSpace, with the same captures and verb and rootFlag as the segment
     * instead of unsetRootFlag.
     */
    def setRootSpace(coll_id:UUID, spaceId:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).setRootSpace(coll_id, spaceId), HandlerDef(this, "api.Collections", "setRootSpace", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/rootFlag/$spaceId<[^/]+>""")
    )

    /**
     * The capture is named id to match the parameter, while compression is an Int outside the
     * path. For api/collections/abc/download, the segment abc supplies id.
     */
    def download(id:UUID, compression:Int): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).download(id, compression), HandlerDef(this, "api.Collections", "download", Seq(classOf[UUID], classOf[Int]), "GET", """""", Routes.prefix + """api/collections/$id<[^/]+>/download""")
    )

    def getRootCollections(): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).getRootCollections(), HandlerDef(this, "api.Collections", "getRootCollections", Seq(), "GET", """""", Routes.prefix + """api/collections/rootCollections""")
    )

    /**
     * currentCollectionId is typed String here, not UUID, and is listed first as classOf[String].
     * None of the four arguments has a place in the path.
     */
    def listPossibleParents(currentCollectionId:String, title:Option[String], date:Option[String], limit:Int): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).listPossibleParents(currentCollectionId, title, date, limit), HandlerDef(this, "api.Collections", "listPossibleParents", Seq(classOf[String], classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """""", Routes.prefix + """api/collections/possibleParents""")
    )

    /**
     * Takes the same collection and dataset ids as removeDataset, but under a datasets segment,
     * with no third capture and no deprecation note.
     */
    def attachDataset(coll_id:UUID, ds_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).attachDataset(coll_id, ds_id), HandlerDef(this, "api.Collections", "attachDataset", Seq(classOf[UUID], classOf[UUID]), "POST", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/datasets/$ds_id<[^/]+>""")
    )

    /**
     * The triple-quoted comment spans three lines and is passed verbatim, newlines included, as
     * the route comment. The GET path equals createCollection's POST path.
     */
    def list(title:Option[String], date:Option[String], limit:Int): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).list(title, date, limit), HandlerDef(this, "api.Collections", "list", Seq(classOf[Option[String]], classOf[Option[String]], classOf[Int]), "GET", """ ----------------------------------------------------------------------
 COLLECTIONS ENDPOINT
 ----------------------------------------------------------------------""", Routes.prefix + """api/collections""")
    )

    /**
     * Mirrors getChildCollectionIds with a getParentCollectionIds final segment; the single UUID
     * class matches the single argument.
     */
    def getParentCollectionIds(coll_id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).getParentCollectionIds(coll_id), HandlerDef(this, "api.Collections", "getParentCollectionIds", Seq(classOf[UUID]), "GET", """""", Routes.prefix + """api/collections/$coll_id<[^/]+>/getParentCollectionIds""")
    )

    /**
     * unfollow and follow differ only in the final segment and the method name. Both are POSTs
     * with a single id capture.
     */
    def unfollow(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).unfollow(id), HandlerDef(this, "api.Collections", "unfollow", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/collections/$id<[^/]+>/unfollow""")
    )

    def follow(id:UUID): _root_.play.api.mvc.HandlerRef[_] = new _root_.play.api.mvc.HandlerRef(
      _root_.play.api.Play.maybeApplication.map(_.global).getOrElse(_root_.play.api.DefaultGlobal).getControllerInstance(classOf[_root_.api.Collections]).follow(id), HandlerDef(this, "api.Collections", "follow", Seq(classOf[UUID]), "POST", """""", Routes.prefix + """api/collections/$id<[^/]+>/follow""")
    )

  }

}
