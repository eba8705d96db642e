package recipes

/** One recipe as the recipe API gives it. */
data class Recipe(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val author: String? = null,
    val dateUpdated: String? = null,
    val image: String? = null,
    val tags: List<String>? = null,
    val totalTime: Int? = null,
    val serves: Int? = null,
    val ingredients: List<String>? = null,
    val methods: List<String>? = null,
    val notes: String? = null,
    val related: List<Recipe>? = null,
)
