package unnamed

// Other names that PolyHolder.kt gives to library types.

typealias StreamRewinder<T> = com.bumptech.glide.load.data.DataRewinder<T>
typealias RecyclableStream = com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
typealias BufferPool = com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
typealias ColorValue = com.google.android.material.color.utilities.Hct
typealias SharedValueFlow = kotlinx.coroutines.flow.SharedFlow<Any?>
typealias SharedCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
typealias InstanceProvider = ValueSupplier
typealias ContextProvider = ValueSupplier
