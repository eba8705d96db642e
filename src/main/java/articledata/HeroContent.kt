package articledata

/** What an article's hero shows: an animation, a picture with its caption or a video. */
interface HeroContent
