#!/usr/bin/env python3
"""Rewrites, in place, the support-library class names in an AAR's classes.jar to their androidx
names, as Android's Jetifier does: the served SmartRefreshLayout kernel and header are built against
the support library. Only the constant pools change; the jar is left alone when nothing matches."""
import struct, sys, zipfile

V4, DESIGN = b"android/support/v4/", b"android/support/design/widget/"
NAMES = [(b"android/support/annotation/", b"androidx/annotation/"),
         (V4 + b"content/ContextCompat", b"androidx/core/content/ContextCompat"),
         (V4 + b"view/NestedScrolling", b"androidx/core/view/NestedScrolling"),
         (V4 + b"view/ScrollingView", b"androidx/core/view/ScrollingView"),
         (V4 + b"view/ViewCompat", b"androidx/core/view/ViewCompat"),
         (V4 + b"view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
         (V4 + b"view/animation/", b"androidx/interpolator/view/animation/"),
         (V4 + b"widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
         (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
         (DESIGN + b"CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
         (DESIGN + b"AppBarLayout", b"com/google/android/material/appbar/AppBarLayout")]
# bytes after the tag of each constant-pool entry kind other than Utf8 (1)
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def rename(data):
    out, i, k = bytearray(data[:10]), 10, 1
    count = struct.unpack(">H", data[8:10])[0]
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + n]
            for old, new in NAMES:
                s = s.replace(old, new)
            out += b"\x01" + struct.pack(">H", len(s)) + s
            i += 3 + n
        else:
            out += data[i:i + 1 + SIZES[tag]]
            i += 1 + SIZES[tag]
            k += tag in (5, 6)  # long and double take two slots
        k += 1
    return bytes(out + data[i:])

jar = sys.argv[1]
with zipfile.ZipFile(jar) as z:
    entries = [(e, z.read(e)) for e in z.infolist()]
if any(e.filename.endswith(".class") and any(o in d for o, _ in NAMES) for e, d in entries):
    with zipfile.ZipFile(jar, "w", zipfile.ZIP_DEFLATED) as z:
        for e, d in entries:
            z.writestr(e, rename(d) if e.filename.endswith(".class") else d)
