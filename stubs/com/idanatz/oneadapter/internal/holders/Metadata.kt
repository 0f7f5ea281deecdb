// Stand-in for OneAdapter (com.idanatz.oneadapter, not served here): where the bound item stands in the list.
package com.idanatz.oneadapter.internal.holders

class Metadata(val position: Int)
