package activities

/**
 * What a navigator opens a page for (the owner of the page at a position), as
 * HomepageHelpers.dispatchTo hands it on.
 */
interface ActivityOwnerProvider
