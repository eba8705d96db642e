package app.fragments

import model.SectionRoute
import java.io.Serializable

/** The argument of a section index fragment: the route its stories come by. */
class SectionRouteHolder(private val route: SectionRoute) : Serializable {
    fun route(): SectionRoute = route
}
