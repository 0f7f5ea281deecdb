package app.datastream

// Holds the function that produces new data.
class ProducerWrapper(val produceNewData: (Any?) -> Any?)
