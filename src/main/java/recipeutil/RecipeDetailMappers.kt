package recipeutil

import recipeitems.RecipeItem
import recipemodel.RecipeDetail
import recipes.Recipe

/** The parts of a recipe's page, from its detail. */
fun toRecipeHeader(detail: RecipeDetail) =
    RecipeItem.Header(detail.header.title.orEmpty(), detail.header.image, detail.header.totalTime, detail.header.serves)

fun toIntroText(detail: RecipeDetail) = RecipeItem.IntroText(detail.header.description.orEmpty())

fun toIngredients(detail: RecipeDetail) = RecipeItem.Ingredients(detail.header.ingredients.orEmpty())

fun toMethods(detail: RecipeDetail) = RecipeItem.Methods(detail.header.methods.orEmpty())

fun toRecipeNotes(detail: RecipeDetail) = RecipeItem.Notes(detail.header.notes.orEmpty())

/** The recipe the page is about. */
fun toDetailItem(detail: RecipeDetail): Recipe = detail.header
