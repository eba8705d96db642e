package recipes

/** A page of a recipe collection: from offset, at most limit recipes, by the author slug if set. */
data class RecipeCollectionGalleryRequestParam(
    val collectionId: String,
    val limit: Int,
    val offset: Int = 0,
    val authorSlug: String? = null,
)
