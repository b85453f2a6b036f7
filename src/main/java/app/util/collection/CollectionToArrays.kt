/*
 * Copies a collection's elements into an array by walking its iterator, without trusting size to
 * equal the number of elements the iterator yields. Both functions presize from size. They grow
 * the array by about half when the iterator runs past its end, and trim it to the count actually
 * read when the iterator stops early.
 */
package app.util.collection

import java.util.Arrays

@JvmField
val EMPTY: Array<Any?> = arrayOfNulls(size = 0)

/** 返回当前集合中元素组成的数组。 */
fun Collection<*>.toArray(): Array<Any?> {
    if (size == 0) {
        return EMPTY
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        return EMPTY
    }
    // 假设集合是短于 ArrayList.MAX_ARRAY_SIZE 的，如果收到的元素数量超过此数字，则会抛出适当的
    // OOME。
    var retArray: Array<Any?> = arrayOfNulls(size)
    var i = 0
    while (true) {
        retArray[i++] = iterator.next()
        if (i >= retArray.size) {
            if (!iterator.hasNext()) {
                return retArray
            }
            // 假设它比 MAX_ARRAY_SIZE 小
            var newCapacity = (i * 3 + 1) ushr 1
            // 检查（饱和）整数算术是否成功
            if (newCapacity <= i) {
                if (i >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
                newCapacity = Int.MAX_VALUE - 2
            }
            // Grows to about 1.5 times the old length: with i = 10, (10 * 3 + 1) ushr 1 = 15, and
            // the first 10 slots keep their elements.
            retArray = Arrays.copyOf(retArray, newCapacity)
        } else if (!iterator.hasNext()) {
            // The iterator ended before the array filled, so the array is trimmed to the i
            // elements actually read.
            return Arrays.copyOf(retArray, i)
        }
    }
}

/** 返回当前集合中元素组成的数组。 */
fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    // Empty input writes null into slot 0 as an end marker when the array has room, then returns
    // the caller's array.
    if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        return array
    }
    // 给定数组放不下时，新建一个同元素类型的数组
    @Suppress("UNCHECKED_CAST")
    var retArray: Array<Any?> = if (size <= array.size) {
        array
    } else {
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        retArray[i++] = iterator.next()
        if (i >= retArray.size) {
            if (!iterator.hasNext()) {
                return retArray
            }
            // 假设它比 MAX_ARRAY_SIZE 小
            var newCapacity = (i * 3 + 1) ushr 1
            // 检查（饱和）整数算术是否成功
            if (newCapacity <= i) {
                if (i >= Int.MAX_VALUE - 2) {
                    throw OutOfMemoryError()
                }
                newCapacity = Int.MAX_VALUE - 2
            }
            retArray = Arrays.copyOf(retArray, newCapacity)
        } else if (!iterator.hasNext()) {
            // When the caller's array had spare room, the slot after the last element is set to
            // null and that same array is returned: 3 elements into a length-5 array leave index 3
            // null.
            if (retArray === array) {
                array[i] = null
                return array
            }
            return Arrays.copyOf(retArray, i)
        }
    }
}
