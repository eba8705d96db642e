package recipeitems

/** One block of a recipe list: a recipe card in the index, a part of the recipe on its page. */
sealed class RecipeItem {
    /** A recipe card: its id, title, picture and total time in minutes. */
    data class Card(val id: String, val title: String, val image: String?, val totalTime: Int?) : RecipeItem()

    data class Header(val title: String, val image: String?, val totalTime: Int?, val serves: Int?) : RecipeItem()

    data class IntroText(val text: String) : RecipeItem()

    data class Ingredients(val ingredients: List<String>) : RecipeItem()

    data class Methods(val steps: List<String>) : RecipeItem()

    data class Notes(val text: String) : RecipeItem()
}
