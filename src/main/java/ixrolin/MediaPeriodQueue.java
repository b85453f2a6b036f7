/*
 * Keeps the chain of media period holders that the player plays, reads and loads, and derives each
 * following period's info from a timeline, the repeat mode and the shuffle flag. Enqueueing
 * appends at the tail, advancing drops the head or moves the reading pointer, and timeline or mode
 * changes cut off everything after the first holder that no longer matches. One period and one
 * window object serve as scratch output for every timeline lookup. Each change to the chain posts
 * a snapshot of period ids and the reading id to the handler.
 */
package ixrolin;

import adutil.QueueUpdateTask;
import android.os.Handler;
import android.util.Pair;

import java.util.Objects;

/**
 * Singly linked queue of period holders from head to tail. The field loadingPeriod always holds
 * the tail, since every enqueue appends there. readingPeriod lies between head and tail, and size
 * counts the holders.
 */
public final class MediaPeriodQueue {
    public final com.google.android.gms.internal.ads.j9_2 eventListener;
    /**
     * Scratch objects filled by every timeline lookup in this class; each lookup overwrites what
     * the previous one left.
     */
    public final TimelineWindow window;
    public final TimelinePeriod period;
    /**
     * Queue snapshots are posted here, so the posted tasks run later on this handler's thread.
     */
    public final Handler handler;
    public MediaPeriodHolder loadingPeriod;
    /**
     * Repeat and shuffle settings feed every next-period lookup; setRepeatMode and
     * setShuffleModeEnabled change them and revalidate the queue in one step.
     */
    public int repeatMode;
    public boolean shuffleEnabled;
    public int size;
    /**
     * Source of fresh window sequence numbers; each use takes the current value and increments it.
     */
    public long nextWindowSequenceNumber;
    /**
     * Uid and sequence number of the front period saved when the queue empties, so a later
     * resolution of the same window reuses that number; enqueueNextPeriod clears the uid.
     */
    public Object oldFrontPeriodUid;
    public long oldFrontPeriodWindowSequenceNumber;
    public MediaPeriodHolder readingPeriod;
    public MediaPeriodHolder head;

    public MediaPeriodQueue(com.google.android.gms.internal.ads.j9_2 eventListener, Handler handler) {
        this.eventListener = eventListener;
        this.handler = handler;
        period = new TimelinePeriod();
        window = new TimelineWindow();
    }

    /**
     * Walks the queue one timeline period at a time and checks that the holders after each group
     * belong to the period the timeline now names as next under the current repeat and shuffle
     * settings. At the first mismatch or at the queue end it removes everything after the current
     * group's last holder and refreshes that holder's info. Returns false if the reading holder
     * was removed, true otherwise, including for an empty queue.
     */
    public final boolean updateForPlaybackModeChange(Timeline timeline) {
        MediaPeriodHolder holder = this.head;
        if (holder == null) {
            return true;
        }
        int nextPeriodIndex = timeline.getIndexOfPeriod(holder.uid);
        while (true) {
            // Each pass derives the expected index from the index matched in the previous pass,
            // starting from the head's period.
            nextPeriodIndex = timeline.getNextPeriodIndex(nextPeriodIndex, period, window, repeatMode, shuffleEnabled);
            MediaPeriodHolder next;
            // Skip to the last holder of the current timeline period.
            while (true) {
                next = holder.next;
                if (next == null || holder.info.isLastInTimelinePeriod) {
                    break;
                }
                holder = next;
            }
            // Stops when the expected index is -1, the queue ends, or the next holder's period
            // differs; removeAfter then drops every holder after holder.
            if (nextPeriodIndex == -1 || next == null || timeline.getIndexOfPeriod(next.uid) != nextPeriodIndex) {
                boolean removeAfter = removeAfter(holder);
                holder.info = updatePeriodInfo(timeline, holder.info);
                return !removeAfter;
            }
            holder = next;
        }
    }

    /**
     * Releases the head and makes its successor the new head, returning it, or null for an empty
     * queue. When this empties the queue, the loading pointer is cleared and the removed head's
     * uid and window sequence number are saved for resolveMediaPeriodIdForAds.
     */
    public final MediaPeriodHolder advanceToNextPlayingHolder() {
        MediaPeriodHolder holder = this.head;
        if (holder == null) {
            return null;
        }
        // Moving the reading pointer off the head first keeps it from pointing at the released
        // holder.
        if (holder == this.readingPeriod) {
            this.readingPeriod = holder.next;
        }
        holder.release();
        // Example: with size 1 the decrement reaches 0, so the saved front period is the very
        // holder being removed and head then becomes null.
        if (--this.size == 0) {
            this.loadingPeriod = null;
            MediaPeriodHolder oldHead = this.head;
            this.oldFrontPeriodUid = oldHead.uid;
            this.oldFrontPeriodWindowSequenceNumber = oldHead.info.id.windowSequenceNumber;
        }
        this.head = this.head.next;
        this.notifyQueueUpdate();
        return this.head;
    }

    /**
     * Moves the reading pointer one step toward the tail and returns the new reading holder.
     */
    public final MediaPeriodHolder advanceToNextReadingHolder() {
        MediaPeriodHolder reading = this.readingPeriod;
        // Callers must have a reading holder with a successor; that condition is handed to i3_2.j
        // before the pointer moves.
        com.google.android.gms.internal.ads.i3_2.j(reading != null && reading.next != null);
        this.readingPeriod = this.readingPeriod.next;
        this.notifyQueueUpdate();
        return this.readingPeriod;
    }

    /**
     * Builds a content period id for timelineUid, picking a window sequence number so that periods
     * of one window share it. The order of preference is: the saved front period while it is still
     * in the timeline and in the same window, then a queued holder with the same uid, then any
     * queued holder in the same window, then a fresh number from the counter.
     */
    public final MediaPeriodId resolveMediaPeriodIdForAds(Timeline timeline, Object timelineUid, long positionUs) {
        int windowIndex = timeline.getPeriodByUid(timelineUid, this.period).windowIndex;
        Object oldFrontPeriodUid = this.oldFrontPeriodUid;
        int oldPeriodIndex;
        long windowSequenceNumber;
        // The assignment inside the condition reads the saved period's index only when a front
        // period has been saved.
        if (oldFrontPeriodUid != null && (oldPeriodIndex = timeline.getIndexOfPeriod(oldFrontPeriodUid)) != -1
                && timeline.getPeriod(oldPeriodIndex, this.period, false).windowIndex == windowIndex) {
            windowSequenceNumber = this.oldFrontPeriodWindowSequenceNumber;
        } else {
            MediaPeriodHolder mediaPeriodHolder;
            for (mediaPeriodHolder = this.head; mediaPeriodHolder != null; mediaPeriodHolder = mediaPeriodHolder.next) {
                if (mediaPeriodHolder.uid.equals(timelineUid)) {
                    break;
                }
            }

            if (mediaPeriodHolder == null) {
                // Fall back to any queued period of the same window.
                for (mediaPeriodHolder = this.head; mediaPeriodHolder != null; mediaPeriodHolder = mediaPeriodHolder.next) {
                    int periodIndex = timeline.getIndexOfPeriod(mediaPeriodHolder.uid);
                    if (periodIndex != -1 && timeline.getPeriod(periodIndex, this.period, false).windowIndex == windowIndex) {
                        break;
                    }
                }
            }

            if (mediaPeriodHolder != null) {
                windowSequenceNumber = mediaPeriodHolder.info.id.windowSequenceNumber;
            } else {
                // Example: with an empty queue and no saved front, a counter of 5 gives this id
                // number 5 and leaves 6; the uid and 5 are then saved, so a repeat call for the
                // same window reuses 5.
                windowSequenceNumber = this.nextWindowSequenceNumber++;
                if (this.head == null) {
                    this.oldFrontPeriodUid = timelineUid;
                    this.oldFrontPeriodWindowSequenceNumber = windowSequenceNumber;
                }
            }
        }

        timeline.getPeriodByUid(timelineUid, this.period);
        return new MediaPeriodId(timelineUid, windowSequenceNumber, -1);
    }

    /**
     * Releases every holder and empties the queue, saving the old head's uid and window sequence
     * number first so a later resolution of that window reuses the number. With size 0 it does
     * nothing and posts no update.
     */
    public final void clear() {
        if (this.size != 0) {
            MediaPeriodHolder mediaPeriodHolder = this.head;
            com.google.android.gms.internal.ads.i3_2.d(mediaPeriodHolder);
            this.oldFrontPeriodUid = mediaPeriodHolder.uid;
            this.oldFrontPeriodWindowSequenceNumber = mediaPeriodHolder.info.id.windowSequenceNumber;

            while (mediaPeriodHolder != null) {
                mediaPeriodHolder.release();
                mediaPeriodHolder = mediaPeriodHolder.next;
            }

            this.head = null;
            this.loadingPeriod = null;
            this.readingPeriod = null;
            this.size = 0;
            this.notifyQueueUpdate();
        }
    }

    /**
     * Forwards the renderer position to the loading period converted to period time by subtracting
     * its offset; renderer 12,000,000 us with offset 10,000,000 us gives 2,000,000 us. Unprepared
     * periods and an empty queue are skipped.
     */
    public final void reevaluateBuffer(long rendererPositionUs) {
        MediaPeriodHolder loading = this.loadingPeriod;
        if (loading != null) {
            com.google.android.gms.internal.ads.i3_2.j(loading.isLoadingMediaPeriod());
            if (loading.prepared) {
                loading.mediaPeriod.reevaluateBuffer(rendererPositionUs - loading.rendererPositionOffsetUs);
            }
        }
    }

    /**
     * Makes the given holder the new tail, releasing each holder after it and decrementing size
     * for each. Returns true only when the reading holder was among those released; if the holder
     * is already the tail, nothing changes, no update is posted, and false is returned.
     */
    public final boolean removeAfter(MediaPeriodHolder mediaPeriodHolder) {
        boolean removedReading = false;
        com.google.android.gms.internal.ads.i3_2.j(mediaPeriodHolder != null);
        if (mediaPeriodHolder.equals(this.loadingPeriod)) {
            return false;
        } else {
            this.loadingPeriod = mediaPeriodHolder;

            while (mediaPeriodHolder.next != null) {
                mediaPeriodHolder = mediaPeriodHolder.next;
                // A released reading holder falls back to head, which is kept because the new tail
                // lies at or after it.
                if (mediaPeriodHolder == this.readingPeriod) {
                    this.readingPeriod = this.head;
                    removedReading = true;
                }

                mediaPeriodHolder.release();
                --this.size;
            }

            MediaPeriodHolder last = this.loadingPeriod;
            // The next link is non-null whenever holders were dropped; it is cut between disabling
            // and re-enabling the tail's track selections, the same bracketing enqueueNextPeriod
            // uses when linking.
            if (last.next != null) {
                last.disableTrackSelectionsInResult();
                last.next = null;
                last.enableTrackSelectionsInResult();
            }
            this.notifyQueueUpdate();
            return removedReading;
        }
    }

    /**
     * Re-derives the info of every queued holder from the new timeline, head to tail. The head's
     * info is refreshed in place; each later holder must match the info derived from its
     * predecessor in id and start position, or the queue is cut after that predecessor. A changed
     * duration also cuts the queue right after the changed holder. Returns false when a cut
     * removed the reading holder or the reading holder has already read past its new end; true
     * when every holder fits.
     */
    public final boolean updateQueuedPeriods(Timeline timeline, long rendererPositionUs, long maxRendererReadPositionUs) {
        MediaPeriodHolder holder = this.head;
        MediaPeriodHolder previous = null;
        while (holder != null) {
            MediaPeriodInfo oldInfo = holder.info;
            MediaPeriodInfo newInfo;
            if (previous == null) {
                newInfo = this.updatePeriodInfo(timeline, oldInfo);
            } else {
                newInfo = this.resolveFollowingPeriodInfo(timeline, previous, rendererPositionUs);
                if (newInfo == null) {
                    // No following info can be derived, so everything after previous goes; the
                    // result is false only if that removed the reading holder.
                    return !this.removeAfter(previous);
                }

                // A different start position or id means the queued holder no longer belongs after
                // its predecessor.
                if (oldInfo.startPositionUs != newInfo.startPositionUs || !oldInfo.id.equals(newInfo.id)) {
                    return !this.removeAfter(previous);
                }
            }

            // The old requested content position is carried over, since the freshly derived info
            // may hold a different one.
            holder.info = newInfo.copyWithRequestedContentPositionUs(oldInfo.requestedContentPositionUs);
            long oldDurationUs = oldInfo.durationUs;
            long newDurationUs = newInfo.durationUs;
            // Going from the sentinel -9223372036854775807L to a real duration does not count as a
            // change; only a previously set duration that differs triggers the cut.
            if (oldDurationUs != -9223372036854775807L && oldDurationUs != newDurationUs) {
                holder.updateClipping();
                // Example: new duration 5,000,000 us with offset 2,000,000 us ends at renderer
                // time 7,000,000 us; a reading holder read to 7,500,000 us, or with
                // maxRendererReadPositionUs equal to Long.MIN_VALUE, is beyond its end. A sentinel
                // duration maps to Long.MAX_VALUE, so only Long.MIN_VALUE counts then.
                long newDurationInRendererTime = newInfo.durationUs == -9223372036854775807L
                        ? Long.MAX_VALUE : newInfo.durationUs + holder.rendererPositionOffsetUs;
                // The reading period has already read past the new end.
                boolean readingBeyondEnd = holder == this.readingPeriod
                        && (maxRendererReadPositionUs == Long.MIN_VALUE || maxRendererReadPositionUs >= newDurationInRendererTime);
                return !this.removeAfter(holder) && !readingBeyondEnd;
            }

            previous = holder;
            holder = holder.next;
        }

        return true;
    }

    /**
     * Stores the mode, then revalidates the queue; the result is that of
     * updateForPlaybackModeChange.
     */
    public final boolean setRepeatMode(Timeline timeline, int repeatMode) {
        this.repeatMode = repeatMode;
        return this.updateForPlaybackModeChange(timeline);
    }

    /**
     * Stores the flag, then revalidates the queue; the result is that of
     * updateForPlaybackModeChange.
     */
    public final boolean setShuffleModeEnabled(Timeline timeline, boolean shuffleModeEnabled) {
        this.shuffleEnabled = shuffleModeEnabled;
        return this.updateForPlaybackModeChange(timeline);
    }

    /**
     * Appends a new holder for info at the tail and returns it; appending clears the saved front
     * period and posts an update. The first holder gets offset 0, or for an ad its requested
     * content position with the sentinel mapped to 0; later holders continue the renderer timeline
     * from the tail.
     */
    public final MediaPeriodHolder enqueueNextPeriod(RendererCapabilities[] rendererCapabilities, TrackSelector trackSelector,
                                                     Allocator allocator, MediaSourceList mediaSourceList, MediaPeriodInfo info,
                                                     com.google.android.gms.internal.ads.j_2 emptyTrackSelectorResult) {
        long rendererPositionOffsetUs;
        if (this.loadingPeriod == null) {
            if (info.id.isAd()) {
                rendererPositionOffsetUs = info.requestedContentPositionUs;
                if (rendererPositionOffsetUs == -9223372036854775807L) {
                    rendererPositionOffsetUs = 0L;
                }
            } else {
                rendererPositionOffsetUs = 0L;
            }
        } else {
            // Example: tail offset 1,000,000, tail duration 4,000,000 and new start 500,000 give
            // 4,500,000, so the new start lines up with the tail's end at renderer time 5,000,000.
            // canEnqueueNextPeriod reports false while the tail duration is the sentinel.
            rendererPositionOffsetUs = this.loadingPeriod.rendererPositionOffsetUs + this.loadingPeriod.info.durationUs - info.startPositionUs;
        }

        MediaPeriodHolder newHolder = new MediaPeriodHolder(rendererCapabilities, rendererPositionOffsetUs, trackSelector,
                allocator, mediaSourceList, info, emptyTrackSelectorResult);
        if (this.loadingPeriod != null) {
            if (newHolder != this.loadingPeriod.next) {
                this.loadingPeriod.disableTrackSelectionsInResult();
                this.loadingPeriod.next = newHolder;
                this.loadingPeriod.enableTrackSelectionsInResult();
            }
        } else {
            // The first holder becomes head and reading holder at once.
            this.head = newHolder;
            this.readingPeriod = newHolder;
        }

        this.oldFrontPeriodUid = null;
        this.loadingPeriod = newHolder;
        ++this.size;
        this.notifyQueueUpdate();
        return newHolder;
    }

    /**
     * Loads periodUid's period into the scratch period and requires the ad group at adGroupIndex
     * to be non-null, then returns 0 whatever the inputs.
     */
    public final long getPeriodPositionUs(Timeline timeline, Object periodUid, int adGroupIndex) {
        timeline.getPeriodByUid(periodUid, this.period);
        Objects.requireNonNull(this.period.adPlaybackState.getAdGroup(adGroupIndex));
        Objects.requireNonNull(this.period.adPlaybackState.getAdGroup(adGroupIndex));
        return 0L;
    }

    /**
     * Derives the info of the period after the given holder, or null when none can be derived.
     * bufferedDurationUs is how far the holder's end lies ahead of the renderer: offset 1,000,000
     * plus duration 4,000,000 minus renderer 3,000,000 gives 2,000,000. If the holder ends its
     * timeline period, the next timeline period follows; for an ad, the next ad in its group or
     * the content after it; for content, the next group's first playable ad or content again.
     */
    public final MediaPeriodInfo resolveFollowingPeriodInfo(Timeline timeline, MediaPeriodHolder mediaPeriodHolder, long rendererPositionUs) {
        MediaPeriodInfo info = mediaPeriodHolder.info;
        long bufferedDurationUs = mediaPeriodHolder.rendererPositionOffsetUs + info.durationUs - rendererPositionUs;
        if (info.isLastInTimelinePeriod) {
            int nextPeriodIndex = timeline.getNextPeriodIndex(timeline.getIndexOfPeriod(info.id.periodUid), this.period,
                    this.window, this.repeatMode, this.shuffleEnabled);
            // A next index of -1 ends the chain, so null is returned.
            if (nextPeriodIndex == -1) {
                return null;
            }

            // The next line takes the uid that this lookup leaves in the scratch period as the
            // default next uid.
            int nextWindowIndex = timeline.getPeriod(nextPeriodIndex, this.period, true).windowIndex;
            Object nextPeriodUid = this.period.uid;
            long windowSequenceNumber = info.id.windowSequenceNumber;
            long requestedContentPositionUs;
            long startPositionUs;
            if (timeline.getWindow(nextWindowIndex, this.window, 0L).firstPeriodIndex == nextPeriodIndex) {
                // The next period starts a new window, so resolve its default start position.
                Pair pair = timeline.getPeriodPosition(this.window, this.period, nextWindowIndex, -9223372036854775807L,
                        Math.max(0L, bufferedDurationUs));
                // A null position pair also yields null.
                if (pair == null) {
                    return null;
                }

                nextPeriodUid = pair.first;
                startPositionUs = (Long) pair.second;
                MediaPeriodHolder next = mediaPeriodHolder.next;
                // Reusing the successor's number when it already holds this period keeps that
                // window's sequence number stable across re-derivation; otherwise a fresh one is
                // drawn.
                if (next != null && next.uid.equals(nextPeriodUid)) {
                    windowSequenceNumber = next.info.id.windowSequenceNumber;
                } else {
                    windowSequenceNumber = this.nextWindowSequenceNumber;
                    this.nextWindowSequenceNumber = 1L + windowSequenceNumber;
                }
                requestedContentPositionUs = -9223372036854775807L;
            } else {
                // Within the same window the next period starts at 0, with 0 as requested content
                // position.
                startPositionUs = 0L;
                requestedContentPositionUs = 0L;
            }

            timeline.getPeriodByUid(nextPeriodUid, this.period);
            timeline.getPeriodByUid(nextPeriodUid, this.period);
            return this.createPeriodInfo(timeline, nextPeriodUid, startPositionUs, requestedContentPositionUs, windowSequenceNumber);
        }

        BaseMediaPeriodId currentId = info.id;
        timeline.getPeriodByUid(currentId.periodUid, this.period);
        if (currentId.isAd()) {
            int adGroupIndex = currentId.adGroupIndex;
            // An ad group count of -1 yields null.
            if (this.period.adPlaybackState.getAdGroup(adGroupIndex).count == -1) {
                return null;
            }

            // While the next playable ad index stays below the group count, that ad follows and
            // keeps the same requested content position.
            int nextAdIndex = this.period.adPlaybackState.getAdGroup(adGroupIndex).getNextAdIndexToPlay(currentId.adIndexInAdGroup);
            if (nextAdIndex < this.period.adPlaybackState.getAdGroup(adGroupIndex).count) {
                return this.createAdPeriodInfo(timeline, currentId.periodUid, adGroupIndex, nextAdIndex,
                        info.requestedContentPositionUs, currentId.windowSequenceNumber);
            }

            // After the group's last ad, content resumes at the requested content position, or at
            // the window's default position when that is the sentinel, clamped to at least 0.
            long contentPositionUs = info.requestedContentPositionUs;
            if (contentPositionUs == -9223372036854775807L) {
                Pair pair = timeline.getPeriodPosition(this.window, this.period, this.period.windowIndex,
                        -9223372036854775807L, Math.max(0L, bufferedDurationUs));
                if (pair == null) {
                    return null;
                }

                contentPositionUs = (Long) pair.second;
            }

            this.getPeriodPositionUs(timeline, currentId.periodUid, currentId.adGroupIndex);
            return this.createPeriodInfo(timeline, currentId.periodUid, Math.max(0L, contentPositionUs),
                    info.requestedContentPositionUs, currentId.windowSequenceNumber);
        }

        // If the first playable index equals the group count, content continues from 0 with the
        // current duration as requested content position; otherwise that ad follows.
        int firstAdIndex = this.period.getFirstAdIndexToPlay(currentId.nextAdGroupIndex);
        if (firstAdIndex == this.period.adPlaybackState.getAdGroup(currentId.nextAdGroupIndex).count) {
            this.getPeriodPositionUs(timeline, currentId.periodUid, currentId.nextAdGroupIndex);
            return this.createPeriodInfo(timeline, currentId.periodUid, 0L, info.durationUs, currentId.windowSequenceNumber);
        }

        return this.createAdPeriodInfo(timeline, currentId.periodUid, currentId.nextAdGroupIndex, firstAdIndex,
                info.durationUs, currentId.windowSequenceNumber);
    }

    /**
     * Builds info for one ad: an ad id with the given window sequence number, the ad's duration
     * read from the period, and contentPositionUs as requested content position.
     */
    public final MediaPeriodInfo createAdPeriodInfo(Timeline timeline, Object periodUid, int adGroupIndex, int adIndexInAdGroup,
                                                    long contentPositionUs, long windowSequenceNumber) {
        MediaPeriodId id = new MediaPeriodId(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber);
        long adDurationUs = timeline.getPeriodByUid(periodUid, this.period).getAdDurationUs(adGroupIndex, adIndexInAdGroup);
        if (adIndexInAdGroup == this.period.adPlaybackState.getAdGroup(adGroupIndex).getNextAdIndexToPlay(-1)) {
            this.period.getAdResumePositionUs();
        }
        Objects.requireNonNull(this.period.adPlaybackState.getAdGroup(adGroupIndex));
        long startPositionUs = adDurationUs != -9223372036854775807L && adDurationUs <= 0L
                ? Math.max(0L, -1L + adDurationUs) : 0L;
        return new MediaPeriodInfo(id, startPositionUs, contentPositionUs, -9223372036854775807L, adDurationUs,
                false, false, false, false);
    }

    /**
     * Builds info for a content period: an id with the given window sequence number, the period's
     * duration, a start position kept inside the period, and the last-in-period, last-window and
     * last-in-window flags.
     */
    public final MediaPeriodInfo createPeriodInfo(Timeline timeline, Object periodUid, long startPositionUs,
                                                  long requestedContentPositionUs, long windowSequenceNumber) {
        timeline.getPeriodByUid(periodUid, this.period);
        MediaPeriodId id = new MediaPeriodId(periodUid, windowSequenceNumber, -1);
        boolean isLastInPeriod = isLastInPeriod(id);
        boolean isLastWindow = this.isLastWindow(timeline, id);
        boolean isLastInWindow = this.isLastInWindow(timeline, id, isLastInPeriod);
        long durationUs = this.period.durationUs;
        // Keep the start position inside the period.
        long clippedStartPositionUs = durationUs != -9223372036854775807L && startPositionUs >= durationUs
                ? Math.max(0L, -1L + durationUs) : startPositionUs;
        // Example: duration 10,000,000 with start 12,000,000 becomes start 9,999,999, while start
        // 3,000,000 stays as is.
        return new MediaPeriodInfo(id, clippedStartPositionUs, requestedContentPositionUs, -9223372036854775807L,
                durationUs, false, isLastInPeriod, isLastWindow, isLastInWindow);
    }

    /**
     * Gathers the id of every holder from head to tail plus the reading holder's id, null when
     * there is none, on the calling thread, and posts them in a QueueUpdateTask that runs later on
     * the handler's thread.
     */
    public final void notifyQueueUpdate() {
        ListBuilder builder = com.google.android.gms.internal.ads.w6_2.n();
        for (MediaPeriodHolder holder = this.head; holder != null; holder = holder.next) {
            builder.add(holder.info.id);
        }

        MediaPeriodHolder reading = this.readingPeriod;
        MediaPeriodId readingPeriodId = reading == null ? null : reading.info.id;
        this.handler.post(new QueueUpdateTask(this, builder, readingPeriodId));
    }

    public final MediaPeriodHolder getLoadingPeriod() {
        return this.loadingPeriod;
    }

    public final MediaPeriodHolder getHeadPeriod() {
        return this.head;
    }

    public final MediaPeriodHolder getReadingPeriod() {
        return this.readingPeriod;
    }

    /**
     * Info for the next period to load: derived from the loading holder if one exists, otherwise
     * from the playback info's period id and positions, which starts an empty queue.
     */
    public final MediaPeriodInfo getUpdatedPeriodInfo(long rendererPositionUs, PlaybackInfo playbackInfo) {
        MediaPeriodHolder loading = this.loadingPeriod;
        return loading == null
                ? this.getPeriodInfo(playbackInfo.timeline, playbackInfo.periodId, playbackInfo.requestedContentPositionUs,
                        playbackInfo.positionUs)
                : this.resolveFollowingPeriodInfo(playbackInfo.timeline, loading, rendererPositionUs);
    }

    /**
     * Recomputes duration, end position and flags of existing info against the timeline, keeping
     * its id, start and requested content positions. An ad takes the ad's duration; content with a
     * next ad group gets end position 0, which also becomes its duration; other content keeps the
     * sentinel end and takes the full period duration.
     */
    public final MediaPeriodInfo updatePeriodInfo(Timeline timeline, MediaPeriodInfo mediaPeriodInfo) {
        MediaPeriodId id = mediaPeriodInfo.id;
        boolean isLastInPeriod = isLastInPeriod(id);
        boolean isLastWindow = this.isLastWindow(timeline, id);
        boolean isLastInWindow = this.isLastInWindow(timeline, id, isLastInPeriod);
        timeline.getPeriodByUid(mediaPeriodInfo.id.periodUid, this.period);
        int nextAdGroupIndex;
        long endPositionUs;
        // The assignment inside the condition reads nextAdGroupIndex only for content ids.
        if (!id.isAd() && (nextAdGroupIndex = id.nextAdGroupIndex) != -1) {
            this.period.getAdGroupTimeUs(nextAdGroupIndex);
            endPositionUs = 0L;
        } else {
            endPositionUs = -9223372036854775807L;
        }

        long durationUs = id.isAd()
                ? this.period.getAdDurationUs(id.adGroupIndex, id.adIndexInAdGroup)
                : endPositionUs != -9223372036854775807L ? endPositionUs : this.period.durationUs;
        if (id.isAd()) {
            this.period.isServerSideInsertedAdGroup(id.adGroupIndex);
        } else {
            int groupIndex = id.nextAdGroupIndex;
            if (groupIndex != -1) {
                this.period.isServerSideInsertedAdGroup(groupIndex);
            }
        }

        return new MediaPeriodInfo(id, mediaPeriodInfo.startPositionUs, mediaPeriodInfo.requestedContentPositionUs,
                endPositionUs, durationUs, false, isLastInPeriod, isLastWindow, isLastInWindow);
    }

    /**
     * True only when mediaPeriod is the exact object held by the loading holder.
     */
    public final boolean isLoadingPeriod(MediaPeriod mediaPeriod) {
        MediaPeriodHolder loading = this.loadingPeriod;
        return loading != null && loading.mediaPeriod == mediaPeriod;
    }

    /**
     * True for an empty queue. Otherwise the tail must not be final, must be fully buffered and
     * must have a duration other than the sentinel, and the queue must hold fewer than 100
     * holders; with 100 holders it returns false even when the tail is ready.
     */
    public final boolean canEnqueueNextPeriod() {
        MediaPeriodHolder loading = this.loadingPeriod;
        boolean canEnqueue = true;
        if (loading != null) {
            if (!loading.info.isFinal && loading.isFullyBuffered() && this.loadingPeriod.info.durationUs != -9223372036854775807L) {
                if (this.size >= 100) {
                    return false;
                }
            } else {
                canEnqueue = false;
            }
        }

        return canEnqueue;
    }

    /**
     * Builds initial info from a period id: ad info for an ad id, content info starting at
     * startPositionUs otherwise.
     */
    public final MediaPeriodInfo getPeriodInfo(Timeline timeline, MediaPeriodId mediaPeriodId, long requestedContentPositionUs,
                                               long startPositionUs) {
        timeline.getPeriodByUid(mediaPeriodId.periodUid, this.period);
        boolean isAd = mediaPeriodId.isAd();
        Object periodUid = mediaPeriodId.periodUid;
        if (isAd) {
            return this.createAdPeriodInfo(timeline, periodUid, mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup,
                    requestedContentPositionUs, mediaPeriodId.windowSequenceNumber);
        }
        return this.createPeriodInfo(timeline, periodUid, startPositionUs, requestedContentPositionUs,
                mediaPeriodId.windowSequenceNumber);
    }

    /**
     * Content with a nextAdGroupIndex of -1 is last in its period; an ad never is.
     */
    public static final boolean isLastInPeriod(MediaPeriodId mediaPeriodId) {
        return !mediaPeriodId.isAd() && mediaPeriodId.nextAdGroupIndex == -1;
    }

    /**
     * True only for last-in-period content in a non-dynamic window whose period has no following
     * index under the current repeat and shuffle settings.
     */
    public final boolean isLastInWindow(Timeline timeline, MediaPeriodId mediaPeriodId, boolean isLastInPeriod) {
        int periodIndex = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
        return !timeline.getWindow(timeline.getPeriod(periodIndex, this.period, false).windowIndex, this.window, 0L).isDynamic
                && timeline.getNextPeriodIndex(periodIndex, this.period, this.window, this.repeatMode, this.shuffleEnabled) == -1
                && isLastInPeriod;
    }

    /**
     * True when the id is last in its period and that period is its window's last period index.
     */
    public final boolean isLastWindow(Timeline timeline, MediaPeriodId mediaPeriodId) {
        if (!isLastInPeriod(mediaPeriodId)) {
            return false;
        }
        int windowIndex = timeline.getPeriodByUid(mediaPeriodId.periodUid, this.period).windowIndex;
        int periodIndex = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
        return timeline.getWindow(windowIndex, this.window, 0L).lastPeriodIndex == periodIndex;
    }
}
